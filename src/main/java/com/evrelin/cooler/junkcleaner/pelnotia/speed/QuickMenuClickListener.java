/*
 * Opens QuickNotificationMenuActivity from the holder's context and reports the click to
 * FeedCardRegistry. The item, placement and adapter position are read from the holder at click
 * time, so the report matches the latest bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

class QuickMenuClickListener implements View.OnClickListener {
    final QuickMenuHolder holder;

    QuickMenuClickListener(QuickMenuHolder quickMenuHolder) {
        holder = quickMenuHolder;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.titleView.getContext(), QuickNotificationMenuActivity.class);
        holder.titleView.getContext().startActivity(intent);
        FeedCardRegistry.getRegistry().reportClick(holder.item, holder.placement, holder.getAdapterPosition());
    }
}
