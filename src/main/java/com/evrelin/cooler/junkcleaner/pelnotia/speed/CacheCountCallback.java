package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

/**
 * Writes cacheCount to its view, whatever exception is passed in.
 */
class CacheCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  CacheCountCallback(JunkCleanHolder paramJunkCleanHolder)
  {
    this.holder = paramJunkCleanHolder;
  }
  
  @Override
  public void callback(Exception paramException)
  {
    TextView localTextView = this.holder.cacheCountView;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("");
    localStringBuilder.append(this.holder.cacheCount);
    // The number is shown as plain text with no unit.
    localTextView.setText(localStringBuilder.toString());
  }
}
