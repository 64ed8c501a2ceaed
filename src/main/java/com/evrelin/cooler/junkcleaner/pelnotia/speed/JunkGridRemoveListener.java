/*
 * Forwards a tap on a grid cell's selection icon to the holder's callback as onChildRemoved, with
 * the holder's current mode and the tagged CleanItem. It does nothing when the view has no tag or
 * the holder has no callback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class JunkGridRemoveListener implements View.OnClickListener {

  final JunkGridHolder grid;

  JunkGridRemoveListener(JunkGridHolder grid) {
    this.grid = grid;
  }

  @Override public void onClick(View view) {
    CleanItem junk = (CleanItem)view.getTag();
    if (junk == null) {
      return;
    }
    if (this.grid.callback != null) {
      this.grid.callback.onChildRemoved(this.grid.mode, junk);
    }
  }
}
