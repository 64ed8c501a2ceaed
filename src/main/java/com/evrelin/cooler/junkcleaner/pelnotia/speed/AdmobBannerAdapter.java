/*
 * Banner adapter that inherits loadAd unchanged, so it loads native AdMob ads exactly as its
 * parent does.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of AdMob banners, under "admbanner" and one key per banner size. It loads through the
 * AdMob native stand-in, so a banner fills the AdMob card its ad type maps to.
 */
public class AdmobBannerAdapter extends AdmobAdapter {

    /**
     * One adapter key per banner size, for example "admbanner-320x50". The size appears only in
     * the key and is not passed to the SDK here.
     */
    public static final String PLACEMENT_E = "admbanner-320x50";
    public static final String PLACEMENT_F = "admbanner-320x100";
    public static final String PLACEMENT_G = "admbanner-300x250";
    public static final String PLACEMENT_H = "admbanner-468x60";
    public static final String PLACEMENT_I = "admbanner-728x90";
    public static final String PLACEMENT_J = "admbanner-160x600";
    public static final String PLACEMENT_K = "admbanner-smart";

    public AdmobBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
