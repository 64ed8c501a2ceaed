/*
 * Answers AuthPrompt's confirm dialog: confirming opens the system folder picker, cancelling
 * reports failure to the caller.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

final class DocumentTreeCallback implements ConfirmCallback {
    final BaseMediaActivity activity;
    final AuthCallback callback;


    DocumentTreeCallback(BaseMediaActivity activity, AuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override public void onConfirm() {
        try {
            // The picked tree returns to the activity's onActivityResult with request code 257.
            // The pending flag and analytics are updated only after a successful launch. If no app
            // handles the intent, nothing else happens and the callback is not called.
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            intent.addCategory("android.intent.category.DEFAULT");
            activity.startActivityForResult(intent, 257);
            CleanPrefs.setAuthPending(false);
            UiAnalyticsReporter.reportDocumentPromptDone(activity, true);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override public void onCancel() {
        // Cancelling clears the pending flag, reports false to any callback, then logs the result.
        CleanPrefs.setAuthPending(false);
        if (callback != null) {
            callback.onAuthResult(false);
        }
        UiAnalyticsReporter.reportDocumentPromptDone(activity, false);
    }

}
