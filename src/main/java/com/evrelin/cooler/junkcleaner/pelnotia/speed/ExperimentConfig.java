/*
 * The flag is read on every call, so a new cloud value takes effect the next time the main screen
 * asks. When the value is absent it is false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The experiment switches of the main screen, read from the cloud config values stored in AdPrefs.
 */
public final class ExperimentConfig {

    private ExperimentConfig() {
    }

    /** Whether the main screen shows the new-user layout "new_page_1738" instead of "main_page_1738". */
    public static boolean isNewPage() {
        return AdPrefs.getBoolean(AppContext.get(), "main_feed_new_page", false);
    }
}
