package com.talnero.ads.sharemob.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.NativeAd2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PlayerHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoPlaybackManager;
import com.talnero.sharead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The ShareMob media view of a video ad: a click on its cover plays the cached video in place,
 * and leaving the screen stops it and keeps where it stopped for the next play.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    @Test
    public void coverClickPlaysTheCachedVideoAndLeavingKeepsItsPosition() throws Exception {
        String videoUrl = "https://ads.example/sm_feed.mp4";
        File cached = new File(Environment.getExternalStorageDirectory(), "SHAREit/.caches/.ad/" + videoUrl.hashCode());
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(15000, 0));
        NativeAd2 ad = new NativeAd2("Ad title", "Ad body", "Install", null, null);
        ad.setPlacementId("sm_feed");
        ad.setCreative(4, 0);
        ad.setVideo(videoUrl, 15, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        MediaView mediaView = new MediaView(activity);
        mediaView.setNativeAd(ad);
        screen.addView(mediaView);
        activity.setContentView(screen);

        VideoCoverView cover = mediaView.findViewById(R.id.cover_image);
        cover.getStartBtnView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        assertEquals(View.INVISIBLE, cover.getVisibility());
        assertTrue(PlayerHolder.getInstance().getPlayer().isPlaying());
        assertEquals(SizeFormatter.format(15000), ((TextView) mediaView.findViewById(R.id.sm_video_duration)).getText().toString());

        screen.removeView(mediaView);

        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(3000, VideoPlaybackManager.getInstance().getPosition("sm_feed"));
    }
}
