package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Toggles the sort popup from the hardware menu key.
 */
class MenuKeyListener implements View.OnKeyListener {
   final SortPopupMenu menu;
   final Context context;

   MenuKeyListener(SortPopupMenu menu, Context context) {
      this.menu = menu;
      this.context = context;
   }

   public boolean onKey(View view, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_MENU && this.menu.popup != null && this.menu.popup.isShowing()) {
         this.menu.popup.dismiss();
         // The field is cleared after dismissing; a null field means the popup is gone, and
         // only SortPopupMenu.show builds a new one.
         this.menu.popup = null;
      } else if(keyCode == KeyEvent.KEYCODE_MENU && this.menu.popup != null && !this.menu.popup.isShowing()) {
         this.menu.showAnchored(this.context, view);
      }

      // Returning false lets other handlers still see the key, including the menu key.
      return false;
   }
}
