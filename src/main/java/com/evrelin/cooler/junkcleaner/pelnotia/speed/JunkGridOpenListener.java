/*
 * Opens the file behind a tapped grid thumbnail. It reads the CleanItem tag set by
 * JunkGridHolder.bind and passes its path, with the holder's context, to AppLauncher; untagged
 * views are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class JunkGridOpenListener implements View.OnClickListener {

  final JunkGridHolder grid;

  JunkGridOpenListener(JunkGridHolder grid) {
    this.grid = grid;
  }

  @Override public void onClick(View v) {
    CleanItem junk = (CleanItem)v.getTag();
    if (junk == null) {
      return;
    }
    AppLauncher.open(this.grid.context, junk.getPath2());
  }
}
