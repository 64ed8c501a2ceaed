// Stand-in for the mobile-ads SDK's flag table (zzabp) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Flags of the interstitial and impression classes, with their defaults.
 */
public final class Flags {
    public static final ConfigFlag<Boolean> checkForegroundBeforeShow = new ConfigFlag<>("check_foreground_before_show", false);
    public static final ConfigFlag<Boolean> logNotInForeground = new ConfigFlag<>("log_not_in_foreground", false);
    public static final ConfigFlag<Boolean> asyncDestroy = new ConfigFlag<>("async_destroy", false);
    public static final ConfigFlag<Boolean> delayedVisibilityTracking = new ConfigFlag<>("delayed_visibility_tracking", false);
    public static final ConfigFlag<Long> visibilityTrackingDelay = new ConfigFlag<>("visibility_tracking_delay_ms", 0L);

    private Flags() {
    }
}
