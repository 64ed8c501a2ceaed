/*
 * Opens the app management screen when its view is clicked. It writes the holder's entry source
 * into the intent, starts the screen, then reports the click with that same source.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

class AppManageClickListener2 implements View.OnClickListener {
    final HomeViewHolder home;

    AppManageClickListener2(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, AppManageActivity.class);
        EntrySource.putSource(intent, home.source.toString());
        home.context.startActivity(intent);
        UiAnalyticsReporter.reportMainAppManager(home.context, home.source);
    }
}
