// Stand-in for the mobile-ads SDK's device utilities (zzaxa) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device checks of the ad SDK.
 */
public final class DeviceUtils {
    /** Whether this process is not the one the user sees. */
    public static boolean isNotInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
