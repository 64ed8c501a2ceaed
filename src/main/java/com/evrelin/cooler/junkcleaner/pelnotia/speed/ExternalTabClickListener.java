/*
 * Switches AppMoveFragment to its second tab: hides the first tab's content, shows the second's,
 * and swaps the two label colors so the second label reads as selected.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ExternalTabClickListener implements View.OnClickListener {
   final AppMoveFragment fragment;

   ExternalTabClickListener(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.tabOneContent.setVisibility(View.GONE);
      this.fragment.tabTwoContent.setVisibility(View.VISIBLE);
      this.fragment.tabOneLabel.setTextColor(this.fragment.getResources().getColor(R.color.apps_tab_normal));
      this.fragment.tabTwoLabel.setTextColor(this.fragment.getResources().getColor(R.color.apps_tab_selected));
   }
}
