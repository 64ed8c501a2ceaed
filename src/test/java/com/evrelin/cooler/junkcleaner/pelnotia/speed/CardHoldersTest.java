package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every card style the adapter knows gets its own holder, made from its layout. */
@RunWith(RobolectricTestRunner.class)
public class CardHoldersTest {

    private static final String[] STYLES = {"ps_home", "ps_rate", "ps_summary", "label", "message", "poster", "thumb",
            "icon", "list", "triple", "facebook_dialog", "facebook_screen", "facebook", "facebook_small", "admob",
            "admob_small", "admob_dialog", "admob_screen", "promap_small", "promap_poster", "promap_dialog",
            "ps_footer", "ps_game", "device_info", "battery_info", "bigfile_info", "storage_info", "space_master",
            "device_info_push", "clean_ignore", "memory_ignore", "battery_power", "clean_junk", "app_cleaner",
            "memory_clean", "cooling_battery", "cooling_cpu", "game_shortcut", "battery_health", "game_box",
            "notification", "app_manager", "sharemob", "sharemob_jscard", "mopub_dialog", "mopub_screen",
            "mopub_small", "mopub_poster"};

    @Test
    public void everyKnownStyleGetsItsOwnHolder() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        CardAdapter adapter = new CardAdapter(new EntrySource("test"), 1);

        for (String style : STYLES) {
            BaseViewHolder holder;
            try {
                holder = adapter.createHolder(parent, CardTypes.typeOf(style));
            } catch (RuntimeException e) {
                throw new AssertionError(style + ": " + e, e);
            }
            assertFalse(style, holder instanceof EmptyViewHolder);
        }
    }
}
