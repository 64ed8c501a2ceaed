/*
 * Shows the same device info as its base class in a different layout. A click opens
 * DeviceInfoActivity and is reported to the feed card registry, instead of opening the memory
 * clean screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;

public class DeviceInfoCardHolder
  extends DeviceInfoBaseHolder
{
  public DeviceInfoCardHolder(View view)
  {
    super(view);
  }
  
  public static View inflateDeviceInfoCard(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361905, parent, false);
  }
  
  @Override
  protected void onCardClick()
  {
    // Unlike the base class, this path sets no FLAG_ACTIVITY_NEW_TASK, so it relies on the context
    // being an Activity.
    Intent intent = new Intent(this.context, DeviceInfoActivity.class);
    this.context.startActivity(intent);
    FeedCardRegistry.getRegistry().reportClick(this.placement, this.item, getAdapterPosition());
  }
}
