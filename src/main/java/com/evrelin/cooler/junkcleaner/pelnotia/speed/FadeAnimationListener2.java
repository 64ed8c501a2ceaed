/*
 * The end callback uses INVISIBLE rather than GONE, so the icon keeps its layout space and the
 * remaining icons do not shift.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.animation.Animation;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Hides one of the app icons of the battery saver's scan animation once it has faded out.
 */
public class FadeAnimationListener2 implements Animation.AnimationListener {
    final BatterySaverActivity activity;
    final View view;

    public FadeAnimationListener2(BatterySaverActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
