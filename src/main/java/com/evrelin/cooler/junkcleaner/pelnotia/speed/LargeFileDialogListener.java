/*
 * Handles the dialog for one entry of the large-file chooser, found by its position in the
 * activity's item list. On confirm, it reports analytics and selects the file, unless the entry is
 * available and the auth request returns true. On cancel, it reports analytics and tries to open
 * the entry's path, showing a toast when that launch returns false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.Toast;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

public class LargeFileDialogListener implements DialogListener {
    final int position;
    final LargeFileChooseActivity activity;

    public LargeFileDialogListener(LargeFileChooseActivity largeFileChooseActivity, int i) {
        this.activity = largeFileChooseActivity;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        boolean available = ((Checkable) LargeFileChooseActivity.getItems(this.activity).get(this.position)).isAvailable();
        // available items only go on when the auth prompt is not needed
        if (!available || !AuthPrompt.requestAuth(this.activity, null)) {
            // The analytics flags are true, true here and false, true on cancel.
            UiAnalyticsReporter.reportBigFileConfirm(this.activity, Boolean.valueOf(true), Boolean.valueOf(true));
            LargeFileChooseActivity.selectFileFrom(this.activity, this.position);
        }
    }

    @Override
    public void onCancel() {
        UiAnalyticsReporter.reportBigFileConfirm(this.activity, Boolean.valueOf(false), Boolean.valueOf(true));
        // The entry is cast to JunkItem3 here and to Checkable in onConfirm, so every item must
        // satisfy both casts.
        if (!AppLauncher.launch(this.activity, ((JunkItem3) LargeFileChooseActivity.getItems(this.activity).get(this.position)).getPath())) {
            Toast.makeText(this.activity, this.activity.getString(2131558726), Toast.LENGTH_SHORT).show();
        }
    }
}
