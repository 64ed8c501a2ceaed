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

        // The clean button opens a confirm dialog; back, refresh and sort are handled by id, and
        // any other id is ignored.
        if (vId != R.id.clean_button) {

            switch (vId) {

                case R.id.ads_back_button:


                    activity.finish();
                    break;

                case R.id.ads_refresh_button:

                    AppMediaCleanActivity.refreshSelection(activity);
                    break;

                case R.id.btn_sortbyitem:

                    AppMediaCleanActivity.getClickDispatcher(activity).showDialog(activity, AppMediaCleanActivity.getSizeText(activity),
                            AppMediaCleanActivity.getSortMode(activity), 11);
                    break;

                default:

                    break;

            }

        } else {
            AppMediaCleanActivity.showConfirmDialog(activity);
        }
    }
}
