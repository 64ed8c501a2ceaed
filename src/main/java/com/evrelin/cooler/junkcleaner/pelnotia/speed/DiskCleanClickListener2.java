/*
 * Launches the disk clean screen from the home card's clean button. It then reports the click to
 * analytics and stats with the junk size and the storage figures that updateStorage last read.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

class DiskCleanClickListener2 implements View.OnClickListener {
    final HomeViewHolder home;

    DiskCleanClickListener2(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, DiskCleanActivity.class);
        EntrySource.putSource(intent, home.source.toString());
        home.context.startActivity(intent);
        // -1 marks the junk size as unknown; only a finished scan supplies a real figure. Used
        // bytes are totalBytes minus freeBytes.
        long usedBytes = -1;
        if(home.cleanManager.getState() == CleanState.SCANNED) {
            usedBytes = home.cleanManager.getJunkSize();
        }

        UiAnalyticsReporter.reportDiskClean(home.context, home.source, usedBytes,home.totalBytes,(home.totalBytes - home.freeBytes));
        StatsTracker.trackDiskClean(home.context, home.source, usedBytes,home.totalBytes,(home.totalBytes - home.freeBytes));
    }
}
