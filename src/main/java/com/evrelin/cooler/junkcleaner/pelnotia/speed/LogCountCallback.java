/*
 * Shows the holder's current log count as text in its log count view. It is submitted by
 * JunkCleanHolder.refreshLogCount after LogScanListener counts.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class LogCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  LogCountCallback(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void callback(Exception error)
  {
    // The count is read when the callback runs, not when it was submitted.
    TextView textView = this.holder.logCountView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(this.holder.logCount);
    textView.setText(stringBuilder.toString());
  }
}
