/*
 * Handler bound to the looper passed in, which AppCacheManager uses to post its timeout runnable.
 * handleMessage only defers to Handler's default.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AppCacheHandler extends Handler {
    final AppCacheManager manager;

    AppCacheHandler(AppCacheManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
