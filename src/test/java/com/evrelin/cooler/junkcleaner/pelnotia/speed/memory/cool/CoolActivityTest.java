/*
 * Starts the cooling screen as the battery cooler and checks its result page, the temperature it
 * shows, its title and its background colour. A sticky battery broadcast is sent before the
 * activity is built, so the screen can read the temperature as soon as it opens. The helper waits
 * up to 6000 ms for a fragment in content_front. It then lets the main looper run for another 500
 * ms before checking that the fragment is a ResultFragment and that content_front is visible.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CoolActivityTest {
    /** Runs the cooler as CoolCardClickListener starts it and waits for its result page. */
    private CoolActivity cool(String type) {
        // The battery temperature extra is in tenths of a degree Celsius, so 415 means 41.5 °C;
        // the screen must show it in whole degrees as "41°C".
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 415);
        context().sendStickyBroadcast(battery);
        Intent intent = new Intent(context(), CoolActivity.class).putExtra("temperature_type", type);
        CoolActivity activity = Robolectric.buildActivity(CoolActivity.class, intent).setup().get();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_front) != null, 6000);
        // An extra 500 ms of main-looper time runs after the fragment appears and before its type
        // and the container's visibility are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.content_front);
        assertTrue(result instanceof ResultFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_front).getVisibility());
        return activity;
    }

    @Test
    public void coolsTheBatteryAndShowsTheResult() {
        CoolActivity activity = cool("battery");

        assertEquals("41°C", ((TextView) activity.findViewById(R.id.cooling_temperature)).getText().toString());
        assertEquals(activity.getString(R.string.boost_cool_title_battery), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The background of content_root_container must be a plain ColorDrawable holding the
        // battery colour.
        assertEquals(Color.parseColor("#17A3FF"), ((ColorDrawable) activity.findViewById(R.id.content_root_container).getBackground()).getColor());
    }
}
