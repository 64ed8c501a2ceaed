/*
 * Handles the select-all button on the file screen by first asking AuthPrompt for access. The
 * toggle runs here only when requestAuth returns false; otherwise it is left to the listener
 * passed to that call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

public class FileManageClickListener implements View.OnClickListener {

    final FileManageActivity activity;

    public FileManageClickListener(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean needAuth = AuthPrompt.requestAuth(
                activity,
                FileManageActivity.getFileOperationListener(activity));

        if (!needAuth) {
            FileManageActivity.toggleSelectAll(activity);
        }
    }
}
