/*
 * Keeps the media clean screen in step after a type's selection changes. It passes each item of
 * that type to the activity's selection helper with its current flag. It then shows the bottom bar
 * only while at least one of the four media lists is non-empty, and relabels the clean button with
 * the formatted total size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

import java.util.List;

public class ItemCheckListener implements MediaItemsListener {
  final AppMediaCleanActivity activity;

  public ItemCheckListener(AppMediaCleanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGroupAction(int group) {
    // A type with no list skips the loop, but the bar and button are still refreshed.
    List<CleanItem> selected = AppMediaCleanActivity.getAppInfo(activity).getList(group);
    if (selected != null) {
      for (CleanItem item : selected) {
        if (item.isSelected()) {
          AppMediaCleanActivity.changeSelection(activity, item, group, true);
        } else {
          AppMediaCleanActivity.changeSelection(activity, item, group, false);
        }
      }
    }
    if (AppMediaCleanActivity.getVideoList(activity).size() == 0
      && AppMediaCleanActivity.getPhotoList(activity).size() == 0
      && AppMediaCleanActivity.getAudioList(activity).size() == 0
      && AppMediaCleanActivity.getDocList(activity).size() == 0) {
      AppMediaCleanActivity.getBottomLayout(activity).setVisibility(View.GONE);
    } else {
      AppMediaCleanActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
    }
    // The total is read after all selection updates, so the label reflects them.
    long totalSize = AppMediaCleanActivity.getTotalSize(activity);
    AppMediaCleanActivity.getCleanButton(activity).setText(activity.getResources().getString(R.string.cleaner_clean_junk_size,
      SizeFormatter.format(totalSize)));
  }
}
