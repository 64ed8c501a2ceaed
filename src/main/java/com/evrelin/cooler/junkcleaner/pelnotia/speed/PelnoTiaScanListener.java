/*
 * Updates the app cleaner screen when a scan ends. It passes the results to the activity, stops
 * the icon animation and hides the loading view. It then loads the activity's app list into the
 * adapter and requests a visibility update.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppCleanerActivity;

import java.util.List;

public class PelnoTiaScanListener implements ScanListener {

    final  AppCleanerActivity activity;

    public PelnoTiaScanListener(AppCleanerActivity appCleanerActivity) {

        activity = appCleanerActivity;
    }

    @Override
    public void onScanFinished(List<AppJunkInfo> list) {

        activity.addApps(list);
        AppCleanerActivity.getIconView(activity).clearAnimation();
        AppCleanerActivity.getLoadingView(activity).setVisibility(View.GONE);
        // Reads the activity's own app list, not the list passed in.
        AppCleanerActivity.getAdapter(activity).addItems(AppCleanerActivity.getAppList(activity));
        AppCleanerActivity.requestUpdateVisibility(activity);


    }

}
