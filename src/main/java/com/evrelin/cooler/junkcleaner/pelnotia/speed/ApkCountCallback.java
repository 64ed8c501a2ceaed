/*
 * Shows the holder's current APK count as text in its APK count view.
 * JunkCleanHolder.refreshApkCount submits one of these each time ApkScanListener finishes
 * counting.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class ApkCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  ApkCountCallback(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void callback(Exception error)
  {
    // The count is read when the callback runs, not when it was submitted.
    TextView textView = this.holder.apkCountView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(this.holder.apkCount);
    textView.setText(stringBuilder.toString());
  }
}
