/*
 * Opens CoolActivity when the temperature card is tapped, then reports the click to the feed card
 * registry when the card has a placement.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;

class CoolCardClickListener implements View.OnClickListener
{
  final CoolCardHolder holder;
  
  CoolCardClickListener(CoolCardHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // Both branches open CoolActivity; only the temperature_type extra differs ("battery" or
    // "cpu"), chosen by the mode that CoolCardHolder.bind stored.
    if (this.holder.isBatteryMode)
    {
      Intent intent = new Intent(this.holder.clickArea.getContext(), CoolActivity.class);
      intent.putExtra("temperature_type", "battery");
      this.holder.clickArea.getContext().startActivity(intent);
    }
    else
    {
      Intent intent = new Intent(this.holder.clickArea.getContext(), CoolActivity.class);
      intent.putExtra("temperature_type", "cpu");
      this.holder.clickArea.getContext().startActivity(intent);
    }
    // Unlike the battery and disk card listeners, this listener skips the report when there is no
    // placement.
    if (this.holder.placement != null) {
      FeedCardRegistry.getRegistry().reportClick(this.holder.placement, this.holder.item, this.holder.getAdapterPosition());
    }
  }
}
