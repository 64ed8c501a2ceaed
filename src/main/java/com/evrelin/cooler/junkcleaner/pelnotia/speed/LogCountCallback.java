package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Writes logCount to its view, whatever exception is passed in.
 */
class LogCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  LogCountCallback(JunkCleanHolder paramJunkCleanHolder)
  {
    this.holder = paramJunkCleanHolder;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    TextView localTextView = this.holder.logCountView;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("");
    localStringBuilder.append(this.holder.logCount);
    // The number is shown as plain text with no unit.
    localTextView.setText(localStringBuilder.toString());
  }
}
