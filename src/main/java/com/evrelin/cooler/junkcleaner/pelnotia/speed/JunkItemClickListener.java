/*
 * Handles taps on a list row by the clicked view's id. The open view launches the tagged
 * CleanItem's path through AppLauncher, and the delete view reports onChildRemoved with the
 * holder's mode. Untagged views and other ids do nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class JunkItemClickListener implements View.OnClickListener {

  final JunkItemHolder holder;

  JunkItemClickListener(JunkItemHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    CleanItem junk;
    switch (view.getId()) {
      case R.id.junk_child_open:
        junk = (CleanItem)view.getTag();
        if (junk == null) {
          return;
        }
        AppLauncher.open(this.holder.context, junk.getPath2());
        break;
      case R.id.junk_child_delete:
        junk = (CleanItem)view.getTag();
        if (junk == null) {
          return;
        }
        if (this.holder.callback != null) {
          this.holder.callback.onChildRemoved(this.holder.mode, junk);
        }
        break;
    }
  }
}
