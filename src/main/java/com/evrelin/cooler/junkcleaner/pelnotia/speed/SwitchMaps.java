/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number: one for
 * five ApkStatus constants and one for thirteen CleanType constants. Both are filled once, in the
 * static initializer, when the class first loads. Code elsewhere reads them by indexing with
 * ordinal(). Numbers start at 1, so a slot left at 0 marks a constant with no assigned case.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class SwitchMaps
{
    /**
     * Sized to the full ApkStatus value count and indexed by ordinal; it holds the values 1 to 5
     * in the order assigned below.
     */
    static final int[] $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus = new int[ApkStatus.values().length];
    /**
     * Assigned in the static block after the ApkStatus table is filled, and sized to
     * CleanType.values().length.
     */
    static final int[] $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType;

    static
    {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the rest still get filled.
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus[ApkStatus.APK_STATUS_UNINSTALLED.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus[ApkStatus.APK_STATUS_INSTALLED.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus[ApkStatus.APK_STATUS_NEW_VERSION.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus[ApkStatus.APK_STATUS_OLD_VERSION.ordinal()] = 4;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$ApkStatus[ApkStatus.APK_STATUS_DAMAGED.ordinal()] = 5;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        // Example: if CACHE_SD has ordinal 1, slot 1 of this array becomes 2, and a lookup with
        // CACHE_SD.ordinal() yields 2.
        $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType = new int[CleanType.values().length];
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.CACHE_SYSTEM.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.CACHE_SD.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.CACHE_AD.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.APKFILE.ordinal()] = 4;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.REMANENT.ordinal()] = 5;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.JUNKFILE.ordinal()] = 6;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.AUDIOFILE.ordinal()] = 7;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.VIDEOFILE.ordinal()] = 8;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.BIGFILE.ordinal()] = 9;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.MEMORY.ordinal()] = 10;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.LOG_FILE.ordinal()] = 11;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.THUMB_FILE.ordinal()] = 12;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$evrelin$cooler$junkcleaner$pelnotia$speed$CleanType[CleanType.EMPTY_DIR.ordinal()] = 13;
        }
        catch(NoSuchFieldError nosuchfielderror)
        {
        }
    }
}
