/*
 * Launches MainActivity as the home screen does and follows the splash and consent flow. On a
 * first start, the splash waits until the consent box is ticked and start is tapped; the tap
 * stores the confirmation. On later starts, the splash hides after its delay alone. Time passes
 * only through settle, which runs the main looper for the given milliseconds.
 */
package com.pelnotia.evrelin;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume; the 100 ms settle below lets posted startup work
        // run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(100);
        return activity;
    }

    @Test
    public void firstStartWaitsForConsentThenHidesTheSplash() {
        MainActivity activity = launch();
        View splash = activity.findViewById(R.id.flash_view);
        View start = activity.findViewById(R.id.start_button);
        // The consent box starts ticked, so start is shown and enabled.
        assertTrue(start.isShown() && start.isEnabled());

        // Unticking disables start; a tap then changes nothing even after 3000 ms.
        activity.findViewById(R.id.enable_checkbox_icon).performClick();
        assertFalse(start.isEnabled());
        start.performClick();
        settle(3000);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertFalse(CleanPrefs.isFlashConfirmed(activity));

        // After re-ticking, the tap stores the confirmation at once, and the splash is gone within
        // the next 1000 ms.
        activity.findViewById(R.id.enable_checkbox_icon).performClick();
        start.performClick();
        assertTrue(CleanPrefs.isFlashConfirmed(activity));
        settle(1000);
        assertEquals(View.GONE, splash.getVisibility());
    }

    /**
     * Robolectric measures a character as one pixel wide, so at 120 dp the consent sentence is
     * as cramped as it is on a 320 dp phone.
     */
    @Test
    @Config(qualifiers = "w120dp-h640dp-mdpi")
    public void bothConsentLinksShowWholeOnANarrowScreenAndOpenTheirPages() {
        MainActivity activity = launch();
        for (int id : new int[] {R.id.privacy_link, R.id.terms_link}) {
            TextView link = activity.findViewById(id);
            // A width at least as wide as the measured text means the link is neither wrapped nor
            // cut off.
            assertTrue(link.getWidth() >= link.getPaint().measureText(link.getText().toString()));
            link.performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            // The started page carries the link's own text as EXTRA_TITLE.
            assertEquals(link.getText(), page.getCharSequenceExtra(Intent.EXTRA_TITLE));
        }
    }

    @Test
    public void laterStartsShowTheSplashForItsDelayOnly() {
        // Setting the flag before launch skips consent, so the start button is gone from the first
        // frame.
        CleanPrefs.setFlashConfirmed(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = launch();
        View splash = activity.findViewById(R.id.flash_view);
        assertEquals(View.GONE, activity.findViewById(R.id.start_button).getVisibility());

        settle(1000);
        assertEquals(View.GONE, splash.getVisibility());
        // The static instance points at the launched activity once the splash is done.
        assertEquals(activity, MainActivity.getInstance());
    }
}
