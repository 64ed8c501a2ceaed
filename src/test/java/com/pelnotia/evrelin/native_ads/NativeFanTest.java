package com.pelnotia.evrelin.native_ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.pelnotia.evrelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * NativeFan renders a Facebook native ad into the screen's native_ad_container.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeFanTest {

    @Test
    public void loadedAdIsRenderedIntoTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdLayout container = new NativeAdLayout(activity);
        container.setId(R.id.native_ad_container);
        activity.setContentView(container);

        NativeFan.loadNativeFan(activity);

        assertEquals(1, container.getChildCount());
        assertEquals("Ad FAN_NATIVE_PLACEMENT_ID", text(container, R.id.native_ad_title));
        assertEquals("A plain ad for the placement FAN_NATIVE_PLACEMENT_ID.", text(container, R.id.native_ad_body));
        assertEquals("Install", text(container, R.id.native_ad_call_to_action));
        assertEquals(1, ((MediaView) container.findViewById(R.id.native_ad_media)).getChildCount());
    }

    private static String text(NativeAdLayout container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }
}
