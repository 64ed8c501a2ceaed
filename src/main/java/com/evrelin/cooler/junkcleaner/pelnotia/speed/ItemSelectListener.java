/*
 * Flips the selection flag at the given index on the activity's AppJunkInfo and redraws the list;
 * MediaCleanAdapter's bottom rows supply the media type as that index.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

public class ItemSelectListener implements MediaSelectListener {
  final AppMediaCleanActivity activity;

  public ItemSelectListener(AppMediaCleanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle(int position) {
    AppMediaCleanActivity.getAppInfo(activity).setSelected(position,
      !AppMediaCleanActivity.getAppInfo(activity).isSelected(position));
    activity.refreshList();
  }
}
