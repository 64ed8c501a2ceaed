/*
 * When its callback fires, makes the given icon visible and fades it from transparent to opaque.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

/**
 * Fades one of the memory boost's scanned app icons in.
 */
public class IconFadeTask extends AsyncCallback {
    final MemoryCleanActivity activity;
    final ImageView imageView;

    public IconFadeTask(MemoryCleanActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void callback(Exception error) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(300L);
        // The view is made visible before the animation starts, so the fade is seen. The error
        // argument is ignored.
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(fadeIn);
    }
}
