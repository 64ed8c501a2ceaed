// Stand-in for the ShareMob ad SDK's context holder (outside code); it hands out the app's context.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Gives the ad SDK the application context.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
