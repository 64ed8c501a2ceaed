/*
 * Starts the battery saver screen on click, carrying the holder's entry source in the intent, then
 * reports the click with that source. HomeViewHolder.bind attaches it to memoryView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

class BatterySaverClickListener implements View.OnClickListener {
    final HomeViewHolder home;

    BatterySaverClickListener(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, BatterySaverActivity.class);
        EntrySource.putSource(intent, home.source.toString());
        home.context.startActivity(intent);
        UiAnalyticsReporter.reportMainBatterySaver(home.context, home.source);
    }
}
