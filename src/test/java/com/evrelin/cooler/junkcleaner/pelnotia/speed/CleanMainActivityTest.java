/*
 * Checks that CleanMainActivity acts only as a router. It finishes at once and starts the screen
 * named by the jump_to_page extra, passing the other extras along. With no extra it starts the
 * launcher MainActivity instead. route runs the full activity set-up and hands back the one intent
 * it started.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.base.BaseToastActivity;
import com.pelnotia.evrelin.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanMainActivityTest {

    private static Intent route(Intent intent) {
        // setup runs create, start and resume. By then the router must already be finishing, or
        // the assertion below fails.
        Activity router = Robolectric.buildActivity(CleanMainActivity.class, intent).setup().get();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void opensTheNamedScreenWithTheExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanMainActivity.class)
                .putExtra("jump_to_page", BaseToastActivity.class.getName())
                .putExtra("temperature_type", 2);

        Intent started = route(intent);

        assertEquals(BaseToastActivity.class.getName(), started.getComponent().getClassName());
        // The temperature_type extra set on the incoming intent must reach the started screen
        // unchanged.
        assertEquals(2, started.getIntExtra("temperature_type", 0));
    }

    @Test
    public void withoutAScreenItOpensTheLauncher() {
        // With no jump_to_page extra the fallback target is MainActivity.
        Intent started = route(new Intent(RuntimeEnvironment.getApplication(), CleanMainActivity.class));

        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
