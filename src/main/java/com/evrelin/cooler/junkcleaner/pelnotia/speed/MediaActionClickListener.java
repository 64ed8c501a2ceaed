/*
 * Routes clicks on the media cleaning screen by view id. The main button calls openCleanDialog,
 * the return view closes the activity, the less view toggles selection, and the right button shows
 * the sort popup. Other ids do nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

public class MediaActionClickListener implements View.OnClickListener {

    final AppMediaCleanActivity activity;


    public MediaActionClickListener(AppMediaCleanActivity appMediaCleanActivity) {


        activity = appMediaCleanActivity;


    }

    @Override
    public void onClick(View view) {

        int vId = view.getId();

        if (vId != R.id.main_button) {

            switch (vId) {

                case R.id.clean_app_activity_return_view:


                    activity.finish();
                    break;

                case R.id.clean_app_activity_less:

                    AppMediaCleanActivity.toggleSelection(activity);
                    break;

                case R.id.clean_app_activity_right_bt:

                    // The popup is anchored to the sort text view and given the current sort type,
                    // plus the value 11.
                    AppMediaCleanActivity.getSortPopup(activity).show(activity, AppMediaCleanActivity.getSelectTextView(activity),
                            AppMediaCleanActivity.getSortType(activity), 11);
                    break;

                default:

                    break;

            }

        } else {
            AppMediaCleanActivity.openCleanDialog(activity);
        }
    }
}
