/*
 * On tap, passes the row position captured at bind time to the AppListAdapter's listener; does
 * nothing while no listener is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class GroupDetailClickListener implements View.OnClickListener {
  final AppListAdapter adapter;
  final int position;

  GroupDetailClickListener(AppListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.openAppMedia(position);
    }
  }
}
