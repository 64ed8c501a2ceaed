package com.pelnotia.evrelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad shell as screens call it: banners and native ads behind the purchase check, the
 * remove-ads purchase through the billing stand-in, the exit dialog and the country row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    private Activity activity;
    private LinearLayout banner;
    private RelativeLayout nativeBanner;
    private RelativeLayout nativeAds;
    private View removeAdsButton;
    private View countryRow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        banner = add(screen, new LinearLayout(activity), R.id.ads_banner);
        nativeBanner = add(screen, new RelativeLayout(activity), R.id.rlt_native_banner_ads);
        nativeAds = add(screen, new RelativeLayout(activity), R.id.native_ads);
        removeAdsButton = add(screen, new View(activity), R.id.img_remove_ads);
        countryRow = add(screen, new View(activity), R.id.layout_country);
        countryRow.setVisibility(View.GONE);
        activity.setContentView(screen);
    }

    @After
    public void tearDown() {
        BillingProcessor.clearPurchasesForTest();
        DialogRemoveAds.onDestroyRemoveAds();
    }

    @Test
    public void bannerAndNativeAdsFillTheirContainersWhenNotPurchased() {
        Action.setBanner(activity);
        Action.setNativeBanner(activity);
        Action.setNativeAds(activity);

        assertTrue(texts(banner).contains("Ad: iron_banner"));
        assertEquals("Ad FAN_NATIVE_PLACEMENT_ID",
                ((TextView) nativeBanner.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(texts(nativeAds).contains("Ad: native_ads"));
    }

    @Test
    public void admobNativeBannerFillsItsContainer() {
        Action.setNativeBannerAdmob(activity);

        assertEquals("Ad ADMOB_NATIVE_UNIT_ID",
                ((TextView) nativeBanner.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install",
                ((TextView) nativeBanner.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    @Test
    public void removeAdsPurchaseStaysUnpaidThroughTheBillingStandIn() {
        Action.showDialogRemoveAds(activity);
        removeAdsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        Action.onActivityResultRemoveAds(BillingProcessor.PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_OK, null);

        assertFalse(AdsBeauty.isBuy(activity, "a"));
        assertEquals(activity.getString(R.string.remove_ads_failed),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.VISIBLE, removeAdsButton.getVisibility());
    }

    @Test
    public void onceBoughtTheButtonHidesAndNoAdIsRequested() {
        BillingProcessor.grantPurchaseForTest("remove_ads");
        Action.showDialogRemoveAds(activity);
        removeAdsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();

        Action.setBanner(activity);
        Action.setNativeBanner(activity);
        Action.setNativeAds(activity);

        assertTrue(AdsBeauty.isBuy(activity, "a"));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, removeAdsButton.getVisibility());
        assertEquals(0, banner.getChildCount() + nativeBanner.getChildCount() + nativeAds.getChildCount());
    }

    @Test
    public void exitDialogFinishesTheActivity() {
        Action.showDialogExitApp(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutALoadedExitAdFinishes() {
        Action.showBackAdsExit(activity);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void countryRowShowsForHongKongSims() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("HK");

        Action.detectCountry(activity);

        assertEquals(View.VISIBLE, countryRow.getVisibility());
    }

    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
