package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Counts junk files in execute(), then shows the count in callback().
 */
class StorageSizeTask
  extends Task
{
  final JunkCleanHolder holder;
  
  StorageSizeTask(JunkCleanHolder paramJunkCleanHolder)
  {
    this.holder = paramJunkCleanHolder;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    // Runs even if execute() failed, in which case the shown total stays at its previous value.
    TextView localTextView = this.holder.junkTotalView;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("");
    localStringBuilder.append(this.holder.junkTotal);
    localTextView.setText(localStringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    ScanResult localScanResult = MediaFileScanner.scanJunkFiles(AppContext.get());
    // Stores the file count, not a byte size, despite the task's name.
    this.holder.junkTotal = localScanResult.fileCount;
  }
}
