/*
 * Animation listener that closes the boost dialog when its launch animation ends; the start and
 * repeat events are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.animation.Animation;

class DismissOnAnimationEndListener implements Animation.AnimationListener {
    final GameBoostAnimDialog outer;

    DismissOnAnimationEndListener(GameBoostAnimDialog gameBoostAnimDialog) {
        this.outer = gameBoostAnimDialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state; the dialog's onDismiss then launches the game.
        outer.dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
