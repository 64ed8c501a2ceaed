package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

public class MediaClickListener implements View.OnClickListener {

    final AppMediaCleanActivity activity;

    public MediaClickListener(AppMediaCleanActivity appMediaCleanActivity) {

        activity = appMediaCleanActivity;

    }

    @Override
    public void onClick(View view) {

        int vId = view.getId();

        // The date button sets mode 3 and calls sortBySize, and the name button sets mode 4; other
        // ids only report the current mode.
        if (vId != R.id.ll_sortbydate) {

            if (vId == R.id.ll_sortbynme) {

               AppMediaCleanActivity.getClickDispatcher(activity).clearSelection();

                AppMediaCleanActivity.getSizeText(activity).setText(activity.getResources().getString(R.string.app_clean_sort_by_name));

               AppMediaCleanActivity.setSortMode(activity, 4);

                AppMediaCleanActivity.sortByName(activity);
            }

        } else {

            AppMediaCleanActivity.getClickDispatcher(activity).clearSelection();

            AppMediaCleanActivity.getSizeText(activity).setText(activity.getResources().getString(R.string.cpucooler_list_sort_by_date));

            AppMediaCleanActivity.setSortMode(activity, 3);

            AppMediaCleanActivity.sortBySize(activity);
        }

        UiAnalyticsReporter.reportAppCleanerSort(activity, AppMediaCleanActivity.getSortMode(activity));
    }

}
