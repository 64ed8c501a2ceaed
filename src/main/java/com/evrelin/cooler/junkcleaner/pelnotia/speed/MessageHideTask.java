/*
 * An AsyncCallback that ignores its error and plays a half-second slide, moving the view up by its
 * own height and leaving it there.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the message centre's hint banner back up, the reverse of MessageActivity.showSlideMessage.
 */
public class MessageHideTask extends AsyncCallback {
    private final View view;

    public MessageHideTask(View view) {
        this.view = view;
    }

    @Override
    public void callback(Exception error) {
        // Y goes from 0 to -1.0 of the view's own height, so the view ends exactly one height
        // above its place.
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        slideUp.setDuration(500L);
        // Keeps the end offset after the animation stops. MessageRemoveTask's clearAnimation drops
        // it before hiding the view.
        slideUp.setFillAfter(true);
        view.startAnimation(slideUp);
    }
}
