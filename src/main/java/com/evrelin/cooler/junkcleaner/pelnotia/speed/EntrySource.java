/*
 * Wraps one string. The static helpers read and write it under a single intent key, and attach
 * reports it together with the label of the current network state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;

/**
 * The portal a screen was opened from (e.g. "clean_fm_cleanit_auto_clean_memory"), carried from
 * screen to screen in the intent extra "portal" and reported with the analytics events.
 */
public class EntrySource {
    private static final String EXTRA_PORTAL = "portal";
    private final String portal;

    public EntrySource(String portal) {
        this.portal = portal;
    }

    public static EntrySource fromIntent(Intent intent) {
        // A missing extra leaves the portal null.
        return new EntrySource(intent.getStringExtra(EXTRA_PORTAL));
    }

    public static void putSource(Intent intent, String portal) {
        intent.putExtra(EXTRA_PORTAL, portal);
    }

    /** Reports that the user entered through this portal, with the network state's label. */
    public static void record(Context context, EntrySource source, String networkLabel) {
        Stats.reportEvent(context, source.toString(), networkLabel);
    }

    /** Reports that the screen was entered through this portal. */
    public void attach(Context context) {
        record(context, this, BucketFormatter.getConnectionLabel(AppConfig.getNetworkState(context)));
    }

    /**
     * Same as fromIntent, just as putToIntent is the same as putSource.
     */
    public static EntrySource getSource(Intent intent) { return fromIntent(intent); }

    public static void putToIntent(Intent intent, String portal) { putSource(intent, portal); }

    @Override
    public String toString() {
        // String.valueOf keeps a null portal from throwing, so the event name reported for it is
        // the text "null".
        return String.valueOf(portal);
    }
}
