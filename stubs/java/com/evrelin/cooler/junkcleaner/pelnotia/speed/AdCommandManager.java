// Stand-in for the cmd ad SDK's command manager (outside code); with no command server it holds no
// commands.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps the ad commands and reports their shows.
 */
public final class AdCommandManager {
    private static final AdCommandManager INSTANCE = new AdCommandManager();

    public static AdCommandManager getInstance() {
        return INSTANCE;
    }

    public void reportShown(AdCommand command) {
        Logger.d("AD.Cmd", "shown " + command.getId());
    }
}
