/*
 * When the clean finishes, gathers the activity's video, photo, audio and doc lists into one list
 * and hands it to the shared manager for deletion. It then ends the screen's clean flow and
 * reports the app name and total size; cancellation does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaCleanCallback implements CleanCallback {

    final AppMediaCleanActivity activity;

    public MediaCleanCallback(AppMediaCleanActivity appMediaCleanActivity) {

        activity = appMediaCleanActivity;
    }

    @Override
    public void onCleanCancelled() {


    }

    @Override
    public void onCleanFinished() {

        List list = new ArrayList();

        list.addAll(AppMediaCleanActivity.getVideoList(activity));
        list.addAll(AppMediaCleanActivity.getPhotoList(activity));
        list.addAll(AppMediaCleanActivity.getAudioList(activity));
        list.addAll(AppMediaCleanActivity.getDocList(activity));

        // An empty combined list makes cleanMediaFiles return without a task, so cleaned is left
        // unchanged.
        PelnoTiaManager.INSTANCE.get().cleanMediaFiles(list);

        AppMediaCleanActivity.finishClean(activity);

        UiAnalyticsReporter.reportAppCleanerAppName(activity, AppMediaCleanActivity.getAppName(activity), AppMediaCleanActivity.getTotalSize(activity));

    }

}
