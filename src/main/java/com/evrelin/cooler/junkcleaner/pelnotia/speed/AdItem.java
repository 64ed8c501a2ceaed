/*
 * Base for splash and message content; subclasses add display settings to the tap action.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The content of a cloud command: what tapping it does (an action type and its parameter).
 */
public class AdItem {
    private final int actionType;
    private final String actionParam;

    public AdItem(int actionType, String actionParam) {
        this.actionType = actionType;
        this.actionParam = actionParam;
    }

    /** One of MessageActionHandler's ACTION_ values; 0 does nothing. */
    public int getActionType() {
        return actionType;
    }

    public String getActionParam() {
        return actionParam;
    }

    /** Who the command is for; a cloud command carries no targeting, so it is for every device. */
    public AdTargeting getTargeting() {
        // Always returns null, so callers reading targeting must handle null.
        return null;
    }
}
