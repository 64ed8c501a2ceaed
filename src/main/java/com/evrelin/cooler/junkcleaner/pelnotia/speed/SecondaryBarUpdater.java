/*
 * Per-frame listener for setMemoryProgress. It blends the color by the current value against the
 * target, then applies the color and the progress to memoryBar.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class SecondaryBarUpdater implements AnimatorUpdateListener {
    final HomeViewHolder home;
    final int startColor;
    final int maxValue;

    SecondaryBarUpdater(HomeViewHolder homeViewHolder, int startColor, int maxValue) {
        this.home = homeViewHolder;
        this.startColor = startColor;
        this.maxValue = maxValue;
    }

    @Override
    public void onAnimationUpdate(ArrowAnimator valueAnimator) {
        int value = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
        // blendColor gets the target color, the target value and the current value; animating to
        // 70 passes 70 as maxValue on every frame.
        int progressColor = PercentUtils.blendColor(this.startColor, this.maxValue, value);
        this.home.memoryBar.setBarColor(progressColor);
        this.home.memoryBar.setProgress(value);
    }
}
