/*
 * Forwards a tap on a MediaCleanAdapter bottom row to its toggle listener, passing the value
 * captured at construction, which the adapter supplies as the media type.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ChildClickListener2 implements View.OnClickListener {
  final MediaCleanAdapter adapter;
  final int position;

  ChildClickListener2(MediaCleanAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.toggleListener.onToggle(position);
  }
}
