/*
 * Opens BatterySaverActivity from the holder's context with FLAG_ACTIVITY_NEW_TASK, which lets the
 * start work even from a non-activity context. This listener reports no click anywhere.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

class BatteryInfoClickListener implements View.OnClickListener {
    final BatteryInfoViewHolder holder;

    BatteryInfoClickListener(BatteryInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, BatterySaverActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.context.startActivity(intent);
    }
}
