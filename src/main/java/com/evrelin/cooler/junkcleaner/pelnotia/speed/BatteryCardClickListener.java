/*
 * Handles a tap on the battery card. It opens BatterySaverActivity from the click area's context,
 * then reports the click with the holder's placement, item and adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

class BatteryCardClickListener implements View.OnClickListener
{
  final BatteryCardHolder holder;
  
  BatteryCardClickListener(BatteryCardHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.holder.clickArea.getContext(), BatterySaverActivity.class);
    this.holder.clickArea.getContext().startActivity(intent);
    FeedCardRegistry.getRegistry().reportClick(this.holder.placement, this.holder.item, this.holder.getAdapterPosition());
  }
}
