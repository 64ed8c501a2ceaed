/*
 * Reports a tap on a section's check icon as onGroupRemoved with the position stored by the
 * holder's last bind, if a callback exists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class JunkSectionClickListener implements View.OnClickListener {

  final JunkSectionHolder holder;

  JunkSectionClickListener(JunkSectionHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    if (this.holder.listener != null) {
      this.holder.listener.onGroupRemoved(this.holder.position);
    }
  }
}
