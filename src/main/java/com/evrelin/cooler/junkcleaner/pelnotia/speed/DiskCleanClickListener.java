package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

/**
 * Opens DiskCleanActivity and then reports the click to the feed registry.
 */
class DiskCleanClickListener implements View.OnClickListener
{
  final DiskCleanCardHolder holder;
  
  DiskCleanClickListener(DiskCleanCardHolder paramDiskCleanCardHolder)
  {
    this.holder = paramDiskCleanCardHolder;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.holder.clickArea.getContext(), DiskCleanActivity.class);
    // Uses the click area's context to start the activity.
    this.holder.clickArea.getContext().startActivity(localIntent);
    // The adapter position is read at click time, so it reflects the row's current place in the
    // list.
    FeedCardRegistry.getRegistry().reportClick(this.holder.placement, this.holder.item, this.holder.getAdapterPosition());
  }
}
