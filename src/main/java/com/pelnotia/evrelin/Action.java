/*
 * Static helpers that attach ad placements and ad-related buttons to an activity or an inflated
 * view. Most methods first check AdsBeauty.isBuy(context, "a") and continue only when it is false.
 * They then look up a view by its string id through ToolsAll.findViewId and pass it to AdCenter,
 * NativeBannerAdmob or NativeBannerFB. Many methods come as an Activity overload and a View
 * overload, and the View overload casts the view's context to Activity. Delayed variants post to a
 * new Handler on the calling thread, so that thread needs a Looper, normally the main thread.
 */
package com.pelnotia.evrelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ads.center.AdCenter;
import com.ads.center.NTBNListener;
import com.pelnotia.evrelin.dialog.DialogExitApp;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;
import com.pelnotia.evrelin.more.RemotesMoreApp;
import com.pelnotia.evrelin.native_ads.NativeBannerFB;

public class Action {
    /**
     * Shows the "back_ads_exit" placement when AdsBeauty.isLoadedBackExitAds is set, and otherwise
     * finishes the passed activity. The ad is shown on MainActivity.getInstance() rather than on
     * the passed activity, and in that branch the passed activity is not finished here. Nothing
     * happens at all when the activity is already finishing.
     */
    public static void showBackAdsExit(Activity activity) {
        Log.d("AdsBeauty ", "aaa");
        if (!activity.isFinishing()) {
            try {
                if (AdsBeauty.isLoadedBackExitAds) {
                    Log.d("AdsBeauty ", "bbbb");

                    AdCenter.showAds(MainActivity.getInstance(), "back_ads_exit");
                } else {
                    activity.finish();
                }
            } catch (Exception e) {
                // getMessage() can be null, so it goes through String.valueOf before Log.d.
                Log.d("AdsBeauty: ", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing when isBuy is true for key "a". This overload works on
     * MainActivity.getInstance(), not on the caller's activity, so it needs that singleton to be
     * available.
     */
    public static void loadAndShowAds(String position) {
        if (!AdsBeauty.isBuy(MainActivity.getInstance(), "a"))
            AdsBeauty.loadAndRunads(MainActivity.getInstance(), position);
    }

    public static void loadAndShowAds(Activity activity,String position) {
        if (!AdsBeauty.isBuy(activity, "a"))
            AdsBeauty.loadAndRunads(activity, position);
    }

    /**
     * Pairs with showAds on the same position string: this method only asks AdCenter to load, and
     * showAds asks it to show. Both are skipped under the same isBuy check.
     */
    public static void loadAds(String position, Activity activity) {
        if (!AdsBeauty.isBuy(activity, "a"))
            AdCenter.loadAds(activity, position);
    }

    public static void showAds(String position, Activity activity) {
        if (!AdsBeauty.isBuy(activity, "a"))
            AdCenter.showAds(activity, position);
    }

    public static void myLogs(String content) {
        Log.e("Office15", content);
    }
    /**
     * Forwards an activity result to the billing process held by DialogRemoveAds. The calling
     * activity's onActivityResult has to route here for that process to see the result. When no
     * billing process exists, the result is dropped.
     */
    public static void onActivityResultRemoveAds(int requestCode, int resultCode, Intent data){
        if (DialogRemoveAds.getBillingProcess() != null)
            DialogRemoveAds.getBillingProcess().handleActivityResult(requestCode, resultCode, data);
    }
    /**
     * Fills the LinearLayout named "ads_banner" with the "iron_banner" placement, and the listener
     * only logs the success flag and message. A missing view or a view that is not a LinearLayout
     * (ClassCastException) is caught and printed rather than thrown.
     */
    public static  void setBanner(Activity activity){
        try {

            if (!AdsBeauty.isBuy(activity, "a")) {
                LinearLayout ads_banner = ((LinearLayout) activity.findViewById(ToolsAll.findViewId(activity, "ads_banner")));
                AdCenter.showBanner("iron_banner",activity, ads_banner, new NTBNListener() {
                    @Override
                    public void onFinish(boolean b, String s) {
                        Log.e("AdsStatus", b + " " + s);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same work as setBanner(View), but it runs 5000 ms later. The isBuy check is made when the
     * runnable fires, not when it is posted. The cast of the view's context to Activity sits
     * inside the try, so a non-activity context ends in the catch block.
     */
    public static  void setBannerDelay(View view){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!AdsBeauty.isBuy(view.getContext(), "a")) {
                        LinearLayout ads_banner = ((LinearLayout) view.findViewById(ToolsAll.findViewId(view.getContext(), "ads_banner")));
                        AdCenter.showBanner("iron_banner",(Activity) view.getContext(), ads_banner, new NTBNListener() {
                            @Override
                            public void onFinish(boolean b, String s) {
                                Log.e("AdsStatus", b + " " + s);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

    }
    /**
     * Activity form of the delayed banner. The activity is captured by the runnable and used 5000
     * ms later, and any exception from the lookup or from showBanner is caught and printed.
     */
    public static  void setBannerDelay(Activity activity){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!AdsBeauty.isBuy(activity, "a")) {
                        LinearLayout ads_banner = ((LinearLayout) activity.findViewById(ToolsAll.findViewId(activity, "ads_banner")));
                        AdCenter.showBanner("iron_banner",activity, ads_banner, new NTBNListener() {
                            @Override
                            public void onFinish(boolean b, String s) {
                                Log.e("AdsStatus", b + " " + s);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

    }
    /**
     * Calls MainActivity.getInstance().AlarmNotifi() after 8000 ms, with no try/catch around the
     * call.
     */
    public static void setAlarmNotifiDelay(Activity context) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.getInstance().AlarmNotifi();
            }
        }, 8000);
    }
    /**
     * Native-ad counterpart of setBanner that puts the "native_ads" placement into the
     * "native_ads" RelativeLayout. Exceptions from the lookup or the cast are not caught here and
     * reach the caller.
     */
    public static  void setNativeAds(Activity activity){
        if (!AdsBeauty.isBuy(activity, "a")) {
            RelativeLayout containNativeView = ((RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity, "native_ads")));
            AdCenter.showNative("native_ads",activity, containNativeView, new NTBNListener() {
                @Override
                public void onFinish(boolean b, String s) {
                    Log.e("AdsStatus", b + " " + s);
                }
            });

        }
    }
    /**
     * Always uses NativeBannerAdmob for "rlt_native_banner_ads" without consulting ConfigFlurry.
     * setNativeBanner is the variant that picks the network.
     */
    public static  void setNativeBannerAdmob(Activity activity){
        if (!AdsBeauty.isBuy(activity, "a")) {
            RelativeLayout view = (RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity, "rlt_native_banner_ads"));
            NativeBannerAdmob.loadNativeAdmob(activity, view);

        }
    }
    /**
     * After 2500 ms, hands the captured activity to MainActivity.getInstance().ignoreActivity, so
     * the singleton must still be reachable when the runnable runs.
     */
    public static  void delayIntentMain(final Activity activity){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.getInstance().ignoreActivity(activity);

            }
        }, 2500);
    }
    public static  void setNativeBannerAdmob(View view){
        if (!AdsBeauty.isBuy(view.getContext(), "a")) {
            RelativeLayout rltNativeBannerAds = (RelativeLayout) view.findViewById(ToolsAll.findViewId(view.getContext(), "rlt_native_banner_ads"));
            NativeBannerAdmob.loadNativeAdmob((Activity) view.getContext(), rltNativeBannerAds);

        }
    }
    /**
     * Acts only when isBuy is true, by hiding "img_remove_ads"; when it is false the view is left
     * as it is. A missing view gives a NullPointerException, which is caught.
     */
    public static  void goneRemoveAds(Activity activity){
        if (AdsBeauty.isBuy(activity, "a")) {
            try {
                activity.findViewById(ToolsAll.findViewId(activity, "img_remove_ads")).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * This native helper makes no isBuy check and empties the container with removeAllViews before
     * showNative runs. It has no try/catch, so a missing "native_ads" view throws inside the
     * posted runnable.
     */
    public static void setNativeAdsDelay(Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout containNativeView = ((RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity, "native_ads")));
                containNativeView.removeAllViews();
                AdCenter.showNative("native_ads",activity, containNativeView, new NTBNListener() {
                    @Override
                    public void onFinish(boolean b, String s) {
                        Log.e("CLEAN_MASTER2", b + " " + s);
                    }
                });

            }
        }, 5000);
    }
    /**
     * View overload of setNativeAds. Unlike the Activity overload, it catches lookup and cast
     * failures.
     */
    public static  void setNativeAds(View view){
        if (!AdsBeauty.isBuy(view.getContext(), "a")) {
            try {
                RelativeLayout containNativeView = ((RelativeLayout) view.findViewById(ToolsAll.findViewId(view.getContext(), "native_ads")));
                AdCenter.showNative("native_ads",(Activity) view.getContext(), containNativeView, new NTBNListener() {
                    @Override
                    public void onFinish(boolean b, String s) {
                        Log.e("AdsStatus", b + " " + s);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Either makes "btn_ads_main_center" call AdsBeauty.loadAndRunads with "start_app" on each
     * click, or hides the button when isBuy is true. The listener calls AdsBeauty directly, so
     * isBuy is checked once at setup and not again per click.
     */
    public static  void clickBtnAdsMain(final Activity activity){
        if (!AdsBeauty.isBuy(activity, "a")) {
            activity.findViewById(ToolsAll.findViewId(activity, "btn_ads_main_center")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsBeauty.loadAndRunads(activity, "start_app");
                }
            });
        } else {
            activity.findViewById(ToolsAll.findViewId(activity, "btn_ads_main_center")).setVisibility(View.GONE);
        }
    }
    /**
     * The isBuy check here happens on each click inside loadAndShowAds. The ad runs on
     * MainActivity.getInstance() rather than on the button's activity.
     */
    public static  void clickBtnMain(RelativeLayout button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAndShowAds("start_app");
            }
        });
    }
    /**
     * Preloads "start_app" on the MainActivity singleton after 3000 ms, with no isBuy check.
     */
    public static  void loadAdsDelay(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdCenter.loadAds(MainActivity.getInstance(), "start_app");
            }
        }, 3000);
    }
    /**
     * Either wires "img_remove_ads" to open a new DialogRemoveAds on each click, or hides the
     * image when isBuy is true. The try/catch covers only this setup, not the dialog creation
     * inside onClick.
     */
    public static  void showDialogRemoveAds(final Activity activity){
        try {
            if (!AdsBeauty.isBuy(activity, "a")) {
                Log.e("KIA","showDialogRemoveAds");
                activity.findViewById(ToolsAll.findViewId(activity, "img_remove_ads")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new DialogRemoveAds(activity).show();
                    }
                });
            } else {
                activity.findViewById(ToolsAll.findViewId(activity, "img_remove_ads")).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Wires "img_more_app" to RemotesMoreApp.showMoreApp, or hides it when isBuy is true. There is
     * no try/catch, so if the layout lacks that id, findViewById returns null and the following
     * call throws to the caller.
     */
    public static  void showDialogMoreApp(final Activity activity){
        if (!AdsBeauty.isBuy(activity, "a")) {
            activity.findViewById(ToolsAll.findViewId(activity, "img_more_app")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemotesMoreApp.showMoreApp(activity);
                }
            });
        } else {
            activity.findViewById(ToolsAll.findViewId(activity, "img_more_app")).setVisibility(View.GONE);
        }
    }
    /**
     * The cast of the view's context to Activity happens inside onClick. A non-activity context
     * therefore fails only when the button is pressed, not at setup.
     */
    public static  void clickBtnAdsMain(final View view){
        if (!AdsBeauty.isBuy(view.getContext(), "a")) {
            view.findViewById(ToolsAll.findViewId(view.getContext(), "btn_ads_main_center")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsBeauty.loadAndRunads((Activity) view.getContext(), "start_app");

                }
            });
        } else {
            view.findViewById(ToolsAll.findViewId(view.getContext(), "btn_ads_main_center")).setVisibility(View.GONE);
        }
    }
    /**
     * View overload of showDialogRemoveAds. It logs before the isBuy check, and its catch, like
     * the Activity overload's, covers only the setup.
     */
    public static  void showDialogRemoveAds(final View view){
        try {
            Log.e("CLEAN_MASTER2","showDialogRemoveAds");

            if (!AdsBeauty.isBuy(view.getContext(), "a")) {
                view.findViewById(ToolsAll.findViewId(view.getContext(), "img_remove_ads")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new DialogRemoveAds((Activity) view.getContext()).show();
                    }
                });
            } else {
                view.findViewById(ToolsAll.findViewId(view.getContext(), "img_remove_ads")).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * View overload of setBanner. Its catch also logs the exception message through
     * String.valueOf, since getMessage() can be null.
     */
    public static  void setBanner(View view){
        Log.d("AdsBeauty ","setBanner");
        try {

            if (!AdsBeauty.isBuy(view.getContext(), "a")) {

                LinearLayout ads_banner = ((LinearLayout) view.findViewById(ToolsAll.findViewId(view.getContext(), "ads_banner")));
                AdCenter.showBanner("iron_banner",(Activity) view.getContext(), ads_banner, new NTBNListener() {
                    @Override
                    public void onFinish(boolean b, String s) {
                        Log.e("AdsStatus", b + " " + s);
                    }
                });

            }
        } catch (Exception e) {
            Log.d("AdsBeauty ",String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }
    /**
     * Delayed form of setNativeAds(Activity), with the isBuy check made when the runnable fires
     * after 5000 ms. Unlike the non-delayed version, it catches any lookup failure.
     */
    public static  void setNativeAdsAct(final Activity activity){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!AdsBeauty.isBuy(activity, "a")) {
                        RelativeLayout containNativeView = ((RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity, "native_ads")));
                        AdCenter.showNative("native_ads",activity, containNativeView, new NTBNListener() {
                            @Override
                            public void onFinish(boolean b, String s) {
                                Log.e("AdsStatus", b + " " + s);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }
    /**
     * Here the "img_more_app" view opens DialogRemoveAds on click, whereas showDialogMoreApp wires
     * the same id to RemotesMoreApp. The dialog creation is wrapped in its own try/catch inside
     * onClick.
     */
    public static  void clickBTNAds(final View view){
        if (!AdsBeauty.isBuy(view.getContext(), "a")) {
            view.findViewById(ToolsAll.findViewId(view.getContext(), "img_more_app")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        new DialogRemoveAds((Activity) view.getContext()).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            view.findViewById(ToolsAll.findViewId(view.getContext(), "img_more_app")).setVisibility(View.GONE);
        }
    }
    public static void LeoLog(String content){
        Log.e("DebugLog",content);
    }
    /**
     * Shows "layout_country" only when getDeviceCountryCode returns exactly "cn" or "hk". The
     * comparison is case-sensitive, so "CN" does not match, and a null code throws
     * NullPointerException. The method never hides the layout, so for other countries its
     * visibility stays as the layout defines it.
     */
    public static  void detectCountry(Activity activity){
        if (CheckCountryUtils.getDeviceCountryCode(activity).equals("cn")||
                CheckCountryUtils.getDeviceCountryCode(activity).equals("hk")){
            activity.findViewById(ToolsAll.findViewId(activity, "layout_country")).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Any failure while building or showing DialogExitApp is caught and printed.
     */
    public static  void showDialogExitApp(Activity activity){
        try {
            new DialogExitApp(activity).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Picks the network from ConfigFlurry.getTypeAds, compared ignoring case: "ADS_FAN" fails the
     * "ads_admob" test, matches "ads_fan" and goes to NativeBannerFB.loadNativeFB2. Any other
     * value loads nothing. getTypeAds is called once for each branch tested.
     */
    public static  void setNativeBanner(Activity activity){
        try {
            if (!AdsBeauty.isBuy(activity, "a")) {
                RelativeLayout view = (RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity, "rlt_native_banner_ads"));
                if (ConfigFlurry.getTypeAds(activity).equalsIgnoreCase("ads_admob")) {
                    NativeBannerAdmob.loadNativeAdmob(activity, view);
                } else if (ConfigFlurry.getTypeAds(activity).equalsIgnoreCase("ads_fan")) {
                    NativeBannerFB.loadNativeFB2(activity, view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * View overload of setNativeBanner with the same ConfigFlurry choice. It casts the context for
     * each call, and a non-activity context is caught.
     */
    public static  void setNativeBanner(View view){
        try {
            if (!AdsBeauty.isBuy(view.getContext(), "a")) {
                RelativeLayout viewAds = (RelativeLayout) view.findViewById(ToolsAll.findViewId(view.getContext(), "rlt_native_banner_ads"));

                if (ConfigFlurry.getTypeAds((Activity) view.getContext()).equalsIgnoreCase("ads_admob")) {
                    NativeBannerAdmob.loadNativeAdmob((Activity) view.getContext(), viewAds);

                } else if (ConfigFlurry.getTypeAds((Activity) view.getContext()).equalsIgnoreCase("ads_fan")) {
                    NativeBannerFB.loadNativeFB2((Activity) view.getContext(), viewAds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
