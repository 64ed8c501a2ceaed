/*
 * Flips the selection of the JunkFileInfo stored as the clicked row's tag, then redraws the
 * adapter so the check mark updates.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ItemCheckListener2 implements View.OnClickListener {
   final CleanItemAdapter adapter;

   ItemCheckListener2(CleanItemAdapter adapter) {
      this.adapter = adapter;
   }

   public void onClick(View view) {
      ((JunkFileInfo)view.getTag()).toggleSelected();
      this.adapter.notifyDataSetChanged();
   }
}
