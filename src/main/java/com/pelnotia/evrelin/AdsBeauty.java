/*
 * Purchases are boolean flags in private shared preferences named "ads_beauty". saveBuy sets them
 * and isBuy reads them back. Full-screen ads go through AdCenter in two steps, load and then show,
 * and the show happens only in the load callback after success. The more-apps list is read from
 * Flurry's remote config.
 */
package com.pelnotia.evrelin;

import android.app.Activity;
import android.content.Context;

import com.ads.center.AdCenter;
import com.ads.center.NTBNListener;
import com.flurry.android.FlurryConfig;

/**
 * The ad shell's state: the stored remove-ads purchase, the back-exit ad's load state, full-screen
 * ads run through the ad center, and the remote more-apps list.
 */
public class AdsBeauty {

    /**
     * Whether the back-exit ad has loaded; Action.showBackAdsExit then shows it instead of
     * finishing.
     */
    public static boolean isLoadedBackExitAds = false;

    private static final String PREFS_NAME = "ads_beauty";

    /**
     * Whether the purchase stored under the key has been made.
     */
    public static boolean isBuy(Context context, String key) {
        // A key that was never saved reads as not bought.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * Stores the purchase the billing service reported under the key.
     */
    public static void saveBuy(Context context, String key) {
        // Only true is ever written here, so a saved purchase stays set. apply writes to disk in
        // the background, but a read straight afterwards already sees the value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, true).apply();
    }

    /**
     * Loads the full-screen ad of the position and shows it once it has loaded.
     */
    public static void loadAndRunads(final Activity activity, final String position) {
        AdCenter.loadAds(activity, position, new NTBNListener() {
            @Override
            public void onFinish(boolean success, String message) {
                // An ad is shown only after a successful load. On failure the message is dropped
                // and no ad appears.
                if (success) {
                    AdCenter.showAds(activity, position);
                }
            }
        });
    }

    /**
     * The remote more-apps list as JSON ({"apps": [...]}), or "-1" when the config has none.
     */
    public static String getDataMoreApp(Activity activity) {
        return FlurryConfig.getInstance().getString("more_app", "-1");
    }
}
