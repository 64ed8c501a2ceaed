/*
 * Listener for the boost icon's fade-out animation in GameBoostViewHolder; when the animation ends
 * it makes the icon invisible, so the icon does not show again after the fade.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
    final GameBoostViewHolder outer;

    HideOnAnimationEndListener(GameBoostViewHolder gameBoostViewHolder) {
        this.outer = gameBoostViewHolder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        outer.boostIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
