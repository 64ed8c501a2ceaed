/*
 * Exercises the ad and purchase helpers through the screens that use them: MainActivity from the
 * launcher, CompleteActivity as a result page, and bare activities for the static Action calls.
 * Purchases are granted or left out through BillingProcessor's test hooks. tearDown clears them
 * and DialogRemoveAds' static state, so each test starts with nothing bought. Ad loading and
 * dialogs run on the main looper, which is settled after the steps that post work.
 */
package com.pelnotia.evrelin;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad shell as the screens call it: banners and native ads behind the purchase check, the
 * remove-ads purchase through the billing stand-in, the exit dialog, the back-exit ad and the
 * country row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    @After
    public void tearDown() {
        BillingProcessor.clearPurchasesForTest();
        DialogRemoveAds.onDestroyRemoveAds();
    }

    @Test
    public void screensFillTheirBannersAndNativeBannersWhenNotPurchased() {
        MainActivity main = launcher();
        // The launcher's ads are given 1000 ms to fill before both screens are checked.
        settle(1000);
        CompleteActivity page = resultPage();

        for (Activity screen : new Activity[] {main, page}) {
            // texts() gathers every TextView under the banner container, so the ad text is found
            // at any depth.
            assertTrue(texts(screen.findViewById(R.id.ads_banner)).contains("Ad: iron_banner"));
            assertEquals("Ad FAN_NATIVE_PLACEMENT_ID",
                    ((TextView) screen.findViewById(R.id.native_ad_title)).getText().toString());
        }
    }

    @Test
    public void removeAdsPurchaseStaysUnpaidThroughTheBillingStandIn() {
        MainActivity main = launcher();
        View removeAdsButton = main.findViewById(R.id.img_remove_ads);
        // The button opens the remove-ads dialog, and OK starts the purchase flow.
        removeAdsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Delivers the purchase flow's result directly, with its request code and RESULT_OK; since
        // no purchase was granted, the dialog shows the failure text.
        Action.onActivityResultRemoveAds(BillingProcessor.PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_OK, new Intent());

        assertFalse(AdsBeauty.isBuy(main, "a"));
        assertEquals(main.getString(R.string.remove_ads_failed),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.VISIBLE, removeAdsButton.getVisibility());

        // onDestroy releases the billing process that DialogRemoveAds held.
        main.onDestroy();
        assertNull(DialogRemoveAds.getBillingProcess());
    }

    @Test
    public void onceBoughtTheButtonHidesAndNoAdIsRequested() {
        // The purchase is granted before launch, so the launcher already knows it is bought.
        BillingProcessor.grantPurchaseForTest("remove_ads");
        MainActivity main = launcher();
        main.findViewById(R.id.img_remove_ads).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(AdsBeauty.isBuy(main, "a"));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.img_remove_ads).getVisibility());
        CompleteActivity page = resultPage();
        // On the result page, both the banner container and the native container stay empty, with
        // no children added.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ads_banner)).getChildCount());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.rlt_native_banner_ads)).getChildCount());
    }

    @Test
    public void backOnTheLauncherOffersTheExitDialog() {
        MainActivity main = launcher();
        // Back on the launcher shows an exit dialog instead of finishing; OK in that dialog
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutALoadedExitAdFinishes() {
        // A bare Activity that has no exit ad loaded, so showBackAdsExit finishes it at once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Action.showBackAdsExit(activity);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void countryRowShowsForHongKongSims() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A hand-built layout holding only the row with id layout_country, starting GONE, so any
        // change in visibility comes from detectCountry.
        LinearLayout countryRow = new LinearLayout(activity);
        countryRow.setId(R.id.layout_country);
        countryRow.setVisibility(View.GONE);
        activity.setContentView(countryRow);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country "HK" is what makes the row visible.
        shadowOf(telephony).setSimCountryIso("HK");

        Action.detectCountry(activity);

        assertEquals(View.VISIBLE, countryRow.getVisibility());
    }

    private static MainActivity launcher() {
        // A launcher intent limited to this app, as the home screen would send it; the 100 ms
        // settle lets startup work run.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(100);
        return main;
    }

    private static CompleteActivity resultPage() {
        // A memory result page reporting 64 MiB cleaned (64 × 1024 × 1024 = 67,108,864 bytes).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class)
                .putExtra("feedPageType", "memory_result_page_1738")
                .putExtra("cleanSize", 64L * 1024 * 1024);
        return Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
    }

    /**
     * Recursive: each TextView adds its text and a newline, a ViewGroup adds its children in
     * order, and any other view adds nothing.
     */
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
