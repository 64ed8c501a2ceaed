// Stand-in for the cmd ad SDK's targeting checker (outside code); a command with targeting is taken
// as meant for this device.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Checks a command's targeting against the device.
 */
public final class TargetingChecker {
    private TargetingChecker() {
    }

    public static boolean isPreconditionMet(Context context, AdTargeting targeting) {
        return true;
    }

    public static boolean isConditionMet(Context context, AdTargeting targeting) {
        return true;
    }
}
