package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Writes apkCount to its view, whatever exception is passed in.
 */
class ApkCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  ApkCountCallback(JunkCleanHolder paramJunkCleanHolder)
  {
    this.holder = paramJunkCleanHolder;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    TextView localTextView = this.holder.apkCountView;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("");
    localStringBuilder.append(this.holder.apkCount);
    // The number is shown as plain text with no unit.
    localTextView.setText(localStringBuilder.toString());
  }
}
