/*
 * Builds the lookup table that maps ad-network key strings to adapter objects, all constructed
 * from the same request parameters. Several keys point at one shared adapter instance, so a lookup
 * by any alias reaches the same object. Facebook-family adapters are added only under the debug or
 * package check, and the Altamob-family ones only when the cloud flag allows them; the rest are
 * always present.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

import java.util.HashMap;
import java.util.Map;

public class AdAdapterFactory implements AdAdapterProvider {

    /**
     * Creates new adapters on every call and keeps nothing between calls, so callers that want one
     * set of adapters must hold on to the returned map.
     */
    @Override
    public Map<String, AdAdapter> createAdapters(AdRequestParams context) {
        // Plain HashMap: a second put on an existing key replaces the earlier adapter, so if two
        // keys below ever coincide the later registration wins.
        Map<String, AdAdapter> adapterMap = new HashMap<>();
        // Passes when debug logging is on or PackageUtils reports this app's own package name as
        // installed; when both are false no fb keys exist and a lookup for them yields null.
        if (LogUtil.isDebug() || PackageUtils.isInstalled(
                AppContext.get(), AppContext.get().getPackageName())) {
            // One FbAdAdapter serves both "fb" and "newfb"; the two banner sizes below likewise
            // share one FbBannerAdapter.
            FbAdAdapter fbAdapter = new FbAdAdapter(context);
            adapterMap.put("fb", fbAdapter);
            adapterMap.put("newfb", fbAdapter);

            FbNativeBannerAdapter fbNativeBannerAdapter = new FbNativeBannerAdapter(context);
            adapterMap.put("fbnbanner", fbNativeBannerAdapter);

            FbBannerAdapter fbBannerAdapter = new FbBannerAdapter(context);
            adapterMap.put("fbbanner-320x50", fbBannerAdapter);
            adapterMap.put("fbbanner-300x250", fbBannerAdapter);

            FbItlAdapter fbItlAdapter = new FbItlAdapter(context);
            adapterMap.put("fbitl", fbItlAdapter);
        }

        AdmobAdapter admobAdapter = new AdmobAdapter(context);
        adapterMap.put("admob", admobAdapter);
        adapterMap.put("admob-custom", admobAdapter);
        adapterMap.put("admob-app", admobAdapter);
        adapterMap.put("admob-content", admobAdapter);

        AdmobBannerAdapter admobBannerAdapter = new AdmobBannerAdapter(context);
        adapterMap.put("admbanner", admobBannerAdapter);
        // The seven placement keys come from constants on AdmobBannerAdapter and all route to the
        // same banner adapter as "admbanner".
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_E, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_F, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_G, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_H, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_I, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_J, admobBannerAdapter);
        adapterMap.put(AdmobBannerAdapter.PLACEMENT_K, admobBannerAdapter);

        ShareMobAdapter shareMobAdapter = new ShareMobAdapter(context);
        adapterMap.put("sharemob", shareMobAdapter);
        adapterMap.put("sharemob-cache", shareMobAdapter);
        adapterMap.put("sharemob-cache-strict", shareMobAdapter);

        ShareMobJsAdapter shareMobJsAdapter = new ShareMobJsAdapter(context);
        adapterMap.put("sharemob-jsflash", shareMobJsAdapter);
        adapterMap.put("sharemob-jscard", shareMobJsAdapter);
        adapterMap.put("sharemob-jscache", shareMobJsAdapter);

        ShareMobTransAdapter shareMobTransAdapter = new ShareMobTransAdapter(context);
        adapterMap.put("sharemob-trans", shareMobTransAdapter);

        CmdBannerAdapter cmdBannerAdapter = new CmdBannerAdapter(context);
        adapterMap.put("cmdbanner", cmdBannerAdapter);

        MopubAdapter mopubAdapter = new MopubAdapter(context);
        adapterMap.put("mopub", mopubAdapter);

        LayerAdapter layerAdapter = new LayerAdapter(context);
        adapterMap.put("layer", layerAdapter);

        MopubBannerAdapter mopubBannerAdapter = new MopubBannerAdapter(context);
        adapterMap.put("mopbanner-320x50", mopubBannerAdapter);
        adapterMap.put("mopbanner-300x250", mopubBannerAdapter);

        MopubItlAdapter mopubItlAdapter = new MopubItlAdapter(context);
        adapterMap.put("mopubitl", mopubItlAdapter);

        AdmobItlAdapter admobItlAdapter = new AdmobItlAdapter(context);
        adapterMap.put("admobitl", admobItlAdapter);

        AdsHonorAdapter adsHonorAdapter = new AdsHonorAdapter(context);
        adapterMap.put("adshonor", adsHonorAdapter);

        // Read at call time, so a change to the flag takes effect only for maps built after it.
        if (AppCloudConfigs.isUsePromapAds()) {
            AltamobItlAdapter altamobItlAdapter = new AltamobItlAdapter(context);
            adapterMap.put("altamobitl", altamobItlAdapter);

            AltamobAdapter altamobAdapter = new AltamobAdapter(context);
            adapterMap.put("altamob", altamobAdapter);

            AltamobBannerAdapter altamobBannerAdapter = new AltamobBannerAdapter(context);
            adapterMap.put("altabanner-320x50", altamobBannerAdapter);
            adapterMap.put("altabanner-300x250", altamobBannerAdapter);
        }

        return adapterMap;
    }

}
