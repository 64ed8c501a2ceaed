package com.talnero.ads.sharemob.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ClickCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.talnero.sharead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ShareMob video cover: it shows the ad's duration and hands clicks on its image and start
 * button to its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCoverViewTest {

    @Test
    public void videoCoverShowsTheDurationAndHandsClicksToItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCoverView cover = new VideoCoverView(activity);
        final List<View> clicked = new ArrayList<>();
        cover.setOnClickCallback(new ClickCallback() {
            @Override
            public void onClick(View view) {
                clicked.add(view);
            }
        });

        cover.setDate(15);
        cover.getStartBtnView().performClick();
        cover.getCoverView().performClick();

        assertEquals(SizeFormatter.format(15000), ((TextView) cover.findViewById(R.id.sm_video_duration)).getText().toString());
        assertEquals(2, clicked.size());
        assertSame(cover.getStartBtnView(), clicked.get(0));
    }
}
