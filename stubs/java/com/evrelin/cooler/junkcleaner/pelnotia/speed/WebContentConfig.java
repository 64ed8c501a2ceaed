// Stand-in for the ShareMob ad SDK's web content settings (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * How HTML creatives are loaded into the web view.
 */
public final class WebContentConfig {
    private WebContentConfig() {
    }

    public static boolean useBaseUrl() {
        return false;
    }

    public static String getBaseUrl() {
        return null;
    }
}
