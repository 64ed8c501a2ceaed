/*
 * Checks the device-info screen end to end under Robolectric. A sticky battery broadcast is sent
 * first, and the activity is then brought up. The test runs the main looper until the feed's
 * adapter holds five cards, then lays the list out very tall so every card binds. It checks the
 * first four card styles and the text their views show. Finally it shrinks the list to a screen's
 * height and scrolls it until the footer reports the feed's end.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The device-info page shows the device's own values in its first cards and stays open to its feed's end. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    @Test
    public void showsDeviceCardBatteryBigFilesAndPhoneStorageThenTheFeedsEnd() {
        // Sent before setup so the battery card reads it when it binds: level 45 of scale 100 is
        // 45%, and 45% of the 1000 mAh design capacity gives the "450mAh/45%" checked below.
        BoostTestSupport.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityController<DeviceInfoActivity> controller = Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        DeviceInfoActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The feed fills on worker threads and answers on the main looper, so the looper is run
        // forward for up to 10000 ms of looper time until five cards are in.
        FeedTestSupport.runUntil(() -> list.getAdapter().getItemCount() >= 5, 10000);
        // The small raw ints act as measure specs with the unspecified mode, and a 100000-pixel
        // height lets the RecyclerView bind every card, so findViewById below can reach views
        // inside the cards.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        assertEquals("device_info", FeedTestSupport.styles(list).get(0));
        assertEquals("battery_info", FeedTestSupport.styles(list).get(1));
        assertEquals("bigfile_info", FeedTestSupport.styles(list).get(2));
        assertEquals("storage_info", FeedTestSupport.styles(list).get(3));
        TextView brand = activity.findViewById(R.id.device_info_phone_brand);
        assertEquals(Build.BRAND, brand.getText().toString());
        TextView model = activity.findViewById(R.id.device_info_phone_model);
        assertEquals(Build.MODEL, model.getText().toString());
        // The storage text depends on the host's disk, so only its presence is checked.
        assertTrue(((TextView) activity.findViewById(R.id.device_info_storage_phone)).getText().length() > 0);
        // the platform's power profile gives a design capacity of 1000 mAh
        assertEquals("1000.0mAh", ((TextView) activity.findViewById(R.id.tv_design_capacity_value)).getText().toString());
        assertEquals("450mAh/45%", ((TextView) activity.findViewById(R.id.tv_consumed_capacity)).getText().toString());
        assertEquals("Phone storage", ((TextView) activity.findViewById(R.id.device_storage_title)).getText().toString());

        // scrolled to its end, the footer's loading text turns into the end text a second later
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Each round scrolls 500 px and then runs the looper 50 ms. Five seconds of looper time
        // leaves room for the end text, which appears about a second after the end is reached.
        FeedTestSupport.runUntil(() -> {
            list.scrollBy(0, 500);
            TextView footer = activity.findViewById(R.id.footer_text);
            return footer != null && "No more cards".equals(footer.getText().toString());
        }, 5000);
        // Runs the rest of the lifecycle so the activity's own teardown is also exercised.
        controller.pause().stop().destroy();
    }
}
