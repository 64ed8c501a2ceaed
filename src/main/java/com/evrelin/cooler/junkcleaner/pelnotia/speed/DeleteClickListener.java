/*
 * Forwards a tap on the clean button to CleanResultFragment.deleteSelected, which deletes the
 * selected items and redraws.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
   final CleanResultFragment fragment;

   DeleteClickListener(CleanResultFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      this.fragment.deleteSelected();
   }
}
