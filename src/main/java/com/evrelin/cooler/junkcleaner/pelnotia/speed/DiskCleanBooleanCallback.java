/*
 * Handles the auth prompt's result for the disk-clean activity by resuming the activity's flow
 * after authorization.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanBooleanCallback implements AuthCallback {
    final DiskCleanActivity activity;

    public DiskCleanBooleanCallback(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(boolean granted) {
        // The granted flag is never checked, so a grant and a denial take the same path.
        DiskCleanActivity.resumeAfterAuth(this.activity);
    }
}
