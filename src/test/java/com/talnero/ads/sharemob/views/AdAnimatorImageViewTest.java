package com.talnero.ads.sharemob.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.NativeAd2;
import com.talnero.sharead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * An animated ShareMob creative: the media view layers the ad's two images and, once both have
 * loaded, fades the top one as the reveal goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAnimatorImageViewTest {

    @Test
    public void animatedCreativeFadesTheTopImageOnceBothImagesLoaded() throws Exception {
        NativeAd2 ad = new NativeAd2("Ad title", "Ad body", "Install", null, null);
        ad.setCreative(8, 1);
        ad.setImages(Arrays.asList(image("top.png"), image("bottom.png")), 600, 314);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaView mediaView = new MediaView(activity);
        activity.setContentView(mediaView);

        mediaView.setNativeAd(ad);
        AdAnimatorImageView animator = (AdAnimatorImageView) mediaView.getChildAt(0);
        View top = animator.findViewById(R.id.ad_reveal_top);
        animator.updateReveal(0.5f);
        assertEquals(1f, top.getAlpha(), 0f);

        for (int i = 0; i < 100 && top.getAlpha() == 1f; i++) {
            // Picasso decodes on its own threads and hands the images over in timed batches.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            animator.updateReveal(0.25f);
        }

        assertEquals(View.VISIBLE, animator.findViewById(R.id.ad_image_buttom).getVisibility());
        assertEquals(0.75f, top.getAlpha(), 0.001f);
    }

    private static String image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
