/*
 * Callback pair for one ad load: one method signals that the ads arrived, the other carries the
 * numeric failure code.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.io.File;

/**
 * The files of cloud commands: each command's splash image is cached under the app's files
 * ("cmd/ID_port.img", "cmd/ID_land.img").
 */
public class AdLoader {

    /** The cached image of the command, portrait or landscape; it may not exist yet. */
    public static AdData2 getImageFile(AdConfig2 command, boolean landscape) {
        // The "cmd" folder sits under the app context's files folder, so the path depends only on
        // the command id and orientation. For example, a command with id "42" shown in portrait
        // maps to files/cmd/42_port.img.
        File folder = new File(AppContext.get().getFilesDir(), "cmd");
        return AdData2.of(new File(folder, command.getId() + (landscape ? "_land.img" : "_port.img")).getPath());
    }

    /**
     * Makes sure the command's image is in the cache. The images come with the config server's
     * commands, which this build does not have, so a missing image fails.
     */
    public static void prepare(AdConfig2 command) throws IconLoadException {
        // Only the portrait image is checked, so a command that lacks only its landscape file
        // still passes.
        if (!getImageFile(command, false).exists()) {
            throw new IconLoadException("image of command " + command.getId() + " not cached", null);
        }
    }

    /** Whether the app the command opens (its action parameter) is installed. */
    public static boolean isInstalled(Context context, AdConfig2 command) {
        // A command with no action parameter counts as not installed, and PackageUtils is not
        // asked.
        String packageName = command.getContent().getActionParam();
        return packageName != null && PackageUtils.isInstalled(context, packageName);
    }

    public static void setInstalled(AdConfig2 command, boolean installed) {
        command.setInstalled(installed);
    }
}
