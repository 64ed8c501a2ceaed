// Stand-in for the mobile-ads SDK's ad unit settings (zzcxu) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The settings of an ad unit.
 */
public class AdSettings {
    public String adUnitId;
    private Object extraConfig;

    public Object getExtraConfig() {
        return extraConfig;
    }
}
