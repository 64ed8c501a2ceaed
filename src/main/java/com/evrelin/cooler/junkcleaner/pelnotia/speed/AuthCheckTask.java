/*
 * A delayed re-check. It clears the saved auth extra, then calls requestAuth when CleanPrefs
 * reports authorized, so its mode 1 path skips the toast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class AuthCheckTask extends AsyncCallback {
    final BaseMediaActivity activity;

    AuthCheckTask(BaseMediaActivity activity) {
        this.activity = activity;
    }

    @Override public void callback(Exception exception) {
        AuthPrompt.recordAuthExtra("");
        if (CleanPrefs.isAuthorized()) {
            AuthPrompt.requestAuth(activity, null);
        }
    }
}
