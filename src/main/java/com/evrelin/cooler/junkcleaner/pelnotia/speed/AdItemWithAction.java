/*
 * Immutable splash settings, all passed through one constructor and stored as given, without
 * checks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Splash content with buttons: an image (optionally in landscape), how long it shows, the text of
 * its action button (none when empty), whether it has a skip button and the bottom bar mode
 * (0 shown, 1 hidden).
 */
public class AdItemWithAction extends AdItem {
    private final boolean landscapeAllowed;
    private final long duration;
    private final String buttonText;
    private final boolean skipButton;
    /**
     * 0 shows the bottom bar and 1 hides it; any other value is stored unchanged, and readers
     * decide what it means.
     */
    private final int bottomBarMode;

    /**
     * After actionParam the arguments follow the getters' order: landscape, duration, button text,
     * skip flag and bar mode.
     */
    public AdItemWithAction(int actionType, String actionParam, boolean landscapeAllowed, long duration,
                            String buttonText, boolean skipButton, int bottomBarMode) {
        super(actionType, actionParam);
        this.landscapeAllowed = landscapeAllowed;
        this.duration = duration;
        this.buttonText = buttonText;
        this.skipButton = skipButton;
        this.bottomBarMode = bottomBarMode;
    }

    public boolean isLandscapeAllowed() {
        return landscapeAllowed;
    }

    public long getDuration() {
        return duration;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean hasSkipButton() {
        return skipButton;
    }

    public int getBottomBarMode() {
        return bottomBarMode;
    }
}
