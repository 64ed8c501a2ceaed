// Stand-in for the cmd ad SDK's resource locator (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;

/**
 * Finds the downloaded image of an ad command, in portrait or landscape.
 */
public final class AdResourceHelper {
    private AdResourceHelper() {
    }

    public static AdFile getImageFile(AdCommand command, boolean landscape) {
        File dir = new File(ContextHolder.getContext().getFilesDir(), "cmd_ads");
        return new AdFile(new File(dir, command.getId() + (landscape ? "_land" : "") + ".img"));
    }
}
