// Stand-in for the cmd ad SDK's ad command (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An ad command: its id and how it is shown.
 */
public class AdCommand {
    private final String id;
    private final DisplayInfo displayInfo;

    public AdCommand(String id, DisplayInfo displayInfo) {
        this.id = id;
        this.displayInfo = displayInfo;
    }

    public String getId() {
        return id;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }
}
