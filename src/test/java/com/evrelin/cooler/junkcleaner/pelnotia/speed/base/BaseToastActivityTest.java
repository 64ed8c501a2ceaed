/*
 * Checks BaseToastActivity.show: it starts the toast activity through an intent that the
 * application's shadow records, or starts nothing for empty text. The first test builds the
 * activity from that intent with Choreographer frames paused. It then drives the toast view's fade
 * animation by hand through getTransformation calls at chosen times, to check when the activity
 * finishes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BaseToastActivityTest {

    @Test
    public void showsTheTextAboutTwoSecondsThenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // show only records an intent here; the activity is built from that intent below.
        BaseToastActivity.show(app, "Memory boosted");
        Intent intent = shadowOf(app).getNextStartedActivity();

        // Frames run only as the test drives the fade's clock below.
        ShadowChoreographer.setPaused(true);
        BaseToastActivity toast = Robolectric.buildActivity(BaseToastActivity.class, intent).setup().get();
        assertEquals("Memory boosted", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());

        Animation fade = toast.toastView.getAnimation();
        // The first call sets the animation's start time to 10000 ms, the way an animation that
        // starts on its first frame does.
        fade.getTransformation(10_000, new Transformation());
        // 1800 ms after the start the fade is not over, so the activity must still be open.
        fade.getTransformation(11_800, new Transformation());
        assertFalse(toast.isFinishing());
        // At 2000 ms the fade ends, and its end must finish the activity.
        fade.getTransformation(12_000, new Transformation());
        assertTrue(toast.isFinishing());
    }

    @Test
    public void anEmptyTextShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        BaseToastActivity.show(app, "");

        // Empty text must start no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
