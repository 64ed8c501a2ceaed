/*
 * Handles a tap on the disk clean card. It opens DiskCleanActivity from the click area's context,
 * then reports the click with the holder's placement, item and adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

class DiskCleanClickListener implements View.OnClickListener
{
  final DiskCleanCardHolder holder;
  
  DiskCleanClickListener(DiskCleanCardHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.holder.clickArea.getContext(), DiskCleanActivity.class);
    this.holder.clickArea.getContext().startActivity(intent);
    FeedCardRegistry.getRegistry().reportClick(this.holder.placement, this.holder.item, this.holder.getAdapterPosition());
  }
}
