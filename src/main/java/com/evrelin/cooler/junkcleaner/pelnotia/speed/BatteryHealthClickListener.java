/*
 * Opens DeviceInfoActivity from the holder's context when the battery status row is clicked. It
 * reports the click to the feed card registry only when the holder has a placement.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;

class BatteryHealthClickListener implements View.OnClickListener {
    final BatteryHealthViewHolder holder;

    BatteryHealthClickListener(BatteryHealthViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, DeviceInfoActivity.class);
        holder.context.startActivity(intent);
        if (holder.placement != null) {
            FeedCardRegistry.getRegistry().onItemClick(holder.placement, holder.item, holder.getAdapterPosition());
        }
    }
}
