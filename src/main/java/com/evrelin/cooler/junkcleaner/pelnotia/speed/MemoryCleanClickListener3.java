/*
 * Opens the memory clean screen on click. It then reports the boost to analytics and stats with
 * the device memory size in bytes and the memory percent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

class MemoryCleanClickListener3 implements View.OnClickListener {
    final HomeViewHolder home;

    MemoryCleanClickListener3(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, MemoryCleanActivity.class);
        EntrySource.putSource(intent, "main_tab");
        // The holder's source is written after the fixed main_tab value.
        EntrySource.putSource(intent, home.source.toString());
        home.context.startActivity(intent);
        // Megabytes become bytes with long arithmetic: 4096 MB gives 4096 * 1024 * 1024 =
        // 4294967296.
        UiAnalyticsReporter.reportMainPhoneBoost(home.context, home.source, MemoryUtils.getMemorySizeMb() * 1024L * 1024L,MemoryUtils.getMemoryPercent());
        StatsTracker.trackMemoryClean(home.context, home.source, MemoryUtils.getMemorySizeMb() * 1024L * 1024L,MemoryUtils.getMemoryPercent());
    }
}
