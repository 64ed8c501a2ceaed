/*
 * Shows the holder's current cache count as text in its cache count view. It is submitted by
 * JunkCleanHolder.refreshCacheCount after CacheScanListener counts.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.TextView;

class CacheCountCallback
  extends AsyncCallback
{
  final JunkCleanHolder holder;
  
  CacheCountCallback(JunkCleanHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void callback(Exception error)
  {
    // The count is read when the callback runs, not when it was submitted.
    TextView textView = this.holder.cacheCountView;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(this.holder.cacheCount);
    textView.setText(stringBuilder.toString());
  }
}
