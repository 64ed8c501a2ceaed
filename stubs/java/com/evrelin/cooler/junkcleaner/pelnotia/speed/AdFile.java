// Stand-in for the cmd ad SDK's downloaded ad file (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;

/**
 * A file downloaded for an ad command.
 */
public class AdFile {
    private final File file;

    public AdFile(File file) {
        this.file = file;
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        return file.length();
    }

    public File toFile() {
        return file;
    }
}
