package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * Forwards clicks to onCardClick, so subclasses choose the target screen.
 */
class MemoryCleanClickListener implements View.OnClickListener
{
  final DeviceInfoBaseHolder holder;
  
  MemoryCleanClickListener(DeviceInfoBaseHolder paramDeviceInfoBaseHolder)
  {
    this.holder = paramDeviceInfoBaseHolder;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.holder.onCardClick();
  }
}
