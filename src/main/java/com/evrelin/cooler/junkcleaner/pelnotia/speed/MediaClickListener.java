/*
 * Handles rows in the media screen's sort popup. Each known row dismisses the popup, relabels the
 * sort text view, records the sort type and re-sorts. Every click, known or not, reports the
 * resulting sort type.
 */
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

        // The date row sets mode 3 and sorts by date, and the size row sets mode 4 and sorts by
        // size; other ids only report the current mode.
        if (vId != R.id.popup_sort_type_row_d) {

            if (vId == R.id.popup_sort_type_row_e) {

               AppMediaCleanActivity.getSortPopup(activity).dismiss();

                // The size row shows the app_clean_sort_by_name string.
                AppMediaCleanActivity.getSelectTextView(activity).setText(activity.getResources().getString(R.string.app_clean_sort_by_name));

               AppMediaCleanActivity.setSortType(activity, 4);

                AppMediaCleanActivity.applySizeSort(activity);
            }

        } else {

            AppMediaCleanActivity.getSortPopup(activity).dismiss();

            AppMediaCleanActivity.getSelectTextView(activity).setText(activity.getResources().getString(R.string.cpucooler_list_sort_by_date));

            AppMediaCleanActivity.setSortType(activity, 3);

            AppMediaCleanActivity.applyDateSort(activity);
        }

        // Runs for unknown ids too, reporting the unchanged sort type.
        UiAnalyticsReporter.reportAppCleanerSort(activity, AppMediaCleanActivity.getSortType(activity));
    }

}
