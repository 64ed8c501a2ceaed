/*
 * Forwards every click to the holder's onCardClick, so a subclass override decides where the click
 * leads.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class MemoryCleanClickListener implements View.OnClickListener
{
  final DeviceInfoBaseHolder holder;
  
  MemoryCleanClickListener(DeviceInfoBaseHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    this.holder.onCardClick();
  }
}
