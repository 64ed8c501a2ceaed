/*
 * Computes the junk total for JunkCleanHolder. In execute it runs MediaFileScanner.scanJunkFiles
 * and keeps the file count; in callback it writes that number into the total view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class StorageSizeTask
  extends Task
{
  final JunkCleanHolder holder;
  
  StorageSizeTask(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void callback(Exception error)
  {
    TextView textView = this.holder.junkTotalView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(this.holder.junkTotal);
    textView.setText(stringBuilder.toString());
  }
  
  @Override
  public void execute()
  {
    ScanResult scanResult = MediaFileScanner.scanJunkFiles(AppContext.get());
    // Only the file count from the scan result is kept; the holder's total is replaced, not added
    // to.
    this.holder.junkTotal = scanResult.fileCount;
  }
}
