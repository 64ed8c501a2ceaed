/*
 * Background check behind HighPowerNotification: execute runs the "checkBackgroundApps" checker
 * and stores its list in the notification's items, and callback then reports true only when that
 * list is non-null and non-empty. The same items are later read to count the apps and draw their
 * icons.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

class BackgroundAppsCheckTask extends Task {
        final HighPowerNotification notification;
        final Context context;
        final ResultCallback2 callback;

        BackgroundAppsCheckTask(HighPowerNotification notification, Context context,
                ResultCallback2 resultCallback) {
            super();
            this.notification = notification;
            this.context = context;
            this.callback = resultCallback;
        }

        @Override
        public void execute() {
            notification.items =
                    CleanManager.INSTANCE.getChecker("checkBackgroundApps").check(context, (CheckListener) null);
        }

        @Override
        public void callback(Exception error) {
            if (notification.items == null || notification.items.isEmpty()) {
                callback.onResult(false);
            } else {
                callback.onResult(true);
            }
        }
    }
