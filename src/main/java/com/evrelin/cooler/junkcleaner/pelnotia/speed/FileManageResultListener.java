/*
 * Finishes the select-all toggle after an authorization prompt. Nothing happens when access is
 * refused.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

public class FileManageResultListener implements AuthCallback {

    final FileManageActivity activity;
    public FileManageResultListener(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(boolean authorized) {
        if (authorized) {
            FileManageActivity.toggleSelectAll(activity);
        }
    }
}
