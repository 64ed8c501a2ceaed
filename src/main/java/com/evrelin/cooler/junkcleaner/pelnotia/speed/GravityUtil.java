/*
 * Maps the horizontal part of a gravity value and passes every other bit through unchanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;
import android.view.Gravity;

/**
 * Turns an absolute horizontal gravity (LEFT, RIGHT) into its relative form (START, END) where the
 * platform has one, keeping the vertical part as it is.
 */
public class GravityUtil {

    public static int gravityOf(int gravity) {
        // START and END exist from API 17, so older platforms get the gravity back unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return gravity;
        }
        int vertical = gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK;
        // For example, TOP|LEFT keeps TOP as its other bits and returns TOP|START. A value that is
        // already START or END has the same low bits as LEFT or RIGHT plus a relative bit outside
        // the mask, so it comes back unchanged.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return vertical | Gravity.START;
            case Gravity.RIGHT:
                return vertical | Gravity.END;
            default:
                return gravity;
        }
    }
}
