/*
 * Counts the row's displayed cache size down as cleaning reports progress, then marks the row
 * finished and schedules its removal animation.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class CleanCountdownCallback implements CleanCallback2 {
  final CleanClickListener parent;

  long remainingMs;

  CleanCountdownCallback(CleanClickListener parent) {
    this.parent = parent;
    // Starts at the app's total cache size, and each reported size is subtracted. For example, a
    // total of 5000 with reports of 3000 and 2500 shows 2000, then 0 because -500 is clamped, and
    // any later report is ignored.
    remainingMs = parent.group.sumSize(parent.group.getCaches());
  }

  @Override
  public void onSizeCleaned(long size) {
    if (remainingMs > 0L) {
      parent.holder.cleanButton.setText(
          parent.holder.cleanButton.getContext().getResources().getString(R.string.cleaner_cleaning));
      remainingMs -= size;
      parent.holder.sizeText.setText(FileSizeFormatter.formatSize(remainingMs > 0L ? remainingMs : 0L));
    }
  }

  @Override
  public void onCleanFinished() {
    parent.holder.cleanButton.setText(
        parent.holder.cleanButton.getContext().getResources().getString(R.string.cleaner_clean_finished));
    // Empties the app's caches list and posts the removal animation for one second later;
    // remainingMs is reported with whatever value the countdown left.
    parent.group.getCaches().clear();
    parent.holder.sizeText.setText(FileSizeFormatter.formatSize(0L));
    parent.adapter.handler.postDelayed(new CleanFinishRunnable(this), 1000L);
    UiAnalyticsReporter.reportAppCleanerCleanCache(parent.holder.cleanButton.getContext(),
        parent.group.getAppName(), remainingMs);
  }
}
