/*
 * Each kind of junk entry carries a short fixed label for log output.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The kind of a junk-clean entry; the label names it in logs.
 */
public enum CleanType {
    CACHE_SYSTEM("SystemCache"),
    CACHE_SD("SdCache"),
    CACHE_AD("AdCache"),
    APKFILE("Apk"),
    REMANENT("Residual"),
    JUNKFILE("Junk"),
    AUDIOFILE("Audio"),
    VIDEOFILE("Video"),
    BIGFILE("BigFile"),
    MEMORY("Memory"),
    LOG_FILE("Log"),
    THUMB_FILE("Thumbnail"),
    EMPTY_DIR("EmptyFolder"),
    DOCFILE("Document"),
    AD_FILE("AdFile");

    private final String label;

    CleanType(String label) {
        this.label = label;
    }

    /**
     * Returns the label given in the constant, e.g. "Apk" for APKFILE.
     */
    public String getLabel() {
        return label;
    }
}
