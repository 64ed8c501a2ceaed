/*
 * Per-frame listener for setDiskProgress. It blends the color by the current value against the
 * target, then applies the color and the progress to diskBar.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class PrimaryBarUpdater implements AnimatorUpdateListener {
    final HomeViewHolder home;
    final int startColor;
    final int maxValue;

    PrimaryBarUpdater(HomeViewHolder homeViewHolder, int startColor, int maxValue) {
        this.home = homeViewHolder;
        this.startColor = startColor;
        this.maxValue = maxValue;
    }

    @Override
    public void onAnimationUpdate(ArrowAnimator valueAnimator) {
        // The animated value is read through its string form, so it must print as an integer.
        int value = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
        int progressColor = PercentUtils.blendColor(this.startColor, this.maxValue, value);
        this.home.diskBar.setBarColor(progressColor);
        this.home.diskBar.setProgress(value);
    }
}
