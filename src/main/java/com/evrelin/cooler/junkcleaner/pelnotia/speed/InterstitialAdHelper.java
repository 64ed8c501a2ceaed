/*
 * Loads and shows an interstitial on the result page through one shared helper. showAd checks a
 * cloud switch, a user preference and a minimum interval, then asks AdLoadManager to load. The
 * load listener stores the first holder, shows it through onAdReady, and then schedules a delayed
 * preload. The static builders turn a configured ad id into an AdRequest, and reset drops the held
 * ad and the event listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAdHelper {

    /**
     * Created lazily under the class lock by getInstance.
     */
    private static InterstitialAdHelper instance;

    AdHolder ad = null;
    /**
     * The last holder shown, used to block showing the same one twice; reset leaves it in place,
     * so a holder shown before a reset still will not show again.
     */
    private AdHolder shownAd = null;
    /**
     * Time of the last load request in milliseconds, used to throttle showAd; 0 lets the first
     * call through.
     */
    private long lastLoadTime = 0;

    /**
     * One listener instance, so reset removes the same object that onAdReady added.
     */
    private AdEventListener adListener = new InterstitialAdEventListener(this);

    public static synchronized InterstitialAdHelper getInstance() {
        if (null == instance) {
            instance = new InterstitialAdHelper();
        }
        return instance;
    }

    /**
     * Shows a loaded interstitial through its presenter, once: a holder already shown is not
     * shown again. The event listener hears its impression and clicks.
     */
    void onAdReady(AdHolder adHolder) {
        AdPresenter presenter = adHolder.presenter();
        if (presenter == null || adHolder == shownAd) {
            return;
        }
        shownAd = adHolder;
        AdLoadManager.addListener(adHolder, adListener);
        presenter.show(false, AppContext.get());
    }

    public void showAd(Context context) {
        if (AppCloudConfigs.getResultInterstitialAdSwitch() != 1) {
            return;
        }

        if (!CleanPrefs.isAdEnabled(context)) {
            return;
        }

        long current = System.currentTimeMillis();
        // With an interval of 60000 ms, a second call 30 s after the first returns here.
        if (current - lastLoadTime < AppCloudConfigs.getResultInterstitialInterval()) {
            return;
        }

        // The time is stored before loading, so a load that later fails still counts toward the
        // interval.
        lastLoadTime = System.currentTimeMillis();

        LogUtil.d("InterstitialAdHelper", "loadAndShowAd()");
        String positionKey = AppCloudConfigs.getResultInterstitialAdId();
        AdLoadManager.getInstance().loadAd(positionKey, new InterstitialAdLoadListener(this));
    }

    /**
     * Lets go of the held interstitial and its event listener when the result page closes.
     */
    public void reset() {
        ad = null;
        AdLoadManager.removeListener(adListener);
    }

    public void startPreloadAd() {
        LogUtil.d("InterstitialAdHelper", "startPreloadAd()");
        PreloadTask task = new PreloadTask(this);
        TaskScheduler.schedule(task, 0, AppCloudConfigs.getDelayPreLoadItlAdTime());
    }

    /**
     * Each of the three builders follows the same steps under its own prefix. The feed key comes
     * from getFeedKey. The placements key is the text after the first "itl_p_", so an id ending in
     * "itl_p_7" gives "7". An empty or null id gives null instead of a request.
     */
    public static AdRequest createMopubItl(String mopubItl) {
        if (TextUtils.isEmpty(mopubItl)) {
            return null;
        }

        String feedKey = getFeedKey(mopubItl, "mopubitl");
        String placementsKey = "";
        if (mopubItl.contains("mopubitl_p_")) {
            int idx = mopubItl.indexOf("itl_p_");
            idx += 6;

            placementsKey = mopubItl.substring(idx);
        }

        return new AdRequest("mopubitl", feedKey, placementsKey, 11);
    }

    public static AdRequest createFbItl(String fbItl) {
        if (TextUtils.isEmpty(fbItl)) {
            return null;
        }

        String feedKey = getFeedKey(fbItl, "fbitl");
        String placementsKey = "";
        if (fbItl.contains("fbitl_p_")) {
            int idx = fbItl.indexOf("itl_p_");
            idx += 6;

            placementsKey = fbItl.substring(idx);
        }

        return new AdRequest("fbitl", feedKey, placementsKey, 11);
    }

    public static AdRequest createAdmobItl(String admobItl) {
        if (TextUtils.isEmpty(admobItl)) {
            return null;
        }

        String feedKey = getFeedKey(admobItl, "admobitl");
        String placementsKey = "";
        if (admobItl.contains("admobitl_p_")) {
            int idx = admobItl.indexOf("itl_p_");
            idx += 6;

            placementsKey = admobItl.substring(idx);
        }

        return new AdRequest("admobitl", feedKey, placementsKey, 11);
    }

    // The feed key is the part of the ad id after the first ':'.
    protected static String getFeedKey(String adId, String feedKey) {
        // Null, a missing ':' or a trailing ':' all fall back to "feed_<second argument>_unknown".
        // With "a:b", the result is "feed_b".
        if (null == adId) {
            return "feed_" + feedKey + "_unknown";
        }

        int index = adId.indexOf(":");
        if (-1 == index || index + 1 >= adId.length()) {
            return "feed_" + feedKey + "_unknown";
        }

        String tmp = adId.substring(index + 1, adId.length());
        return "feed_" + tmp;
    }
}
