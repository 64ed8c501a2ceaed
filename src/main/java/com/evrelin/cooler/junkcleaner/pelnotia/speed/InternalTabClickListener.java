/*
 * Switches AppMoveFragment to its first tab: shows the first tab's content, hides the second's,
 * and colors the first label as selected and the second as normal.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class InternalTabClickListener implements View.OnClickListener {
   final AppMoveFragment fragment;

   InternalTabClickListener(AppMoveFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.tabTwoContent.setVisibility(View.GONE);
      this.fragment.tabOneContent.setVisibility(View.VISIBLE);
      this.fragment.tabOneLabel.setTextColor(this.fragment.getResources().getColor(R.color.apps_tab_selected));
      this.fragment.tabTwoLabel.setTextColor(this.fragment.getResources().getColor(R.color.apps_tab_normal));
   }
}
