/*
 * Holds no state. Each call reads the key anew from the cloud config through the application
 * context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The ad configuration this device was given by the cloud ("adshonor_config").
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getAdConfig() {
        return CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
    }
}
