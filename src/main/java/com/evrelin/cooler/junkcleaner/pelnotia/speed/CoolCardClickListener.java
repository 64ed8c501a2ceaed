package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;

/**
 * Opens CoolActivity, with temperature_type set to "battery" or "cpu" to match the card's mode.
 */
class CoolCardClickListener implements View.OnClickListener
{
  final CoolCardHolder holder;
  
  CoolCardClickListener(CoolCardHolder paramCoolCardHolder)
  {
    this.holder = paramCoolCardHolder;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (this.holder.isBatteryMode)
    {
      Intent localIntent = new Intent(this.holder.clickArea.getContext(), CoolActivity.class);
      localIntent.putExtra("temperature_type", "battery");
      this.holder.clickArea.getContext().startActivity(localIntent);
    }
    else
    {
      Intent localIntent = new Intent(this.holder.clickArea.getContext(), CoolActivity.class);
      localIntent.putExtra("temperature_type", "cpu");
      this.holder.clickArea.getContext().startActivity(localIntent);
    }
    // The click is reported only when feedSource is set. This listener, unlike the others, allows
    // it to be null.
    if (this.holder.placement != null) {
      FeedCardRegistry.getRegistry().reportClick(this.holder.placement, this.holder.item, this.holder.getAdapterPosition());
    }
  }
}
