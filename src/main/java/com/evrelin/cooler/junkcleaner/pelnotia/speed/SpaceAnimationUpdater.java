/*
 * Per-frame listener for the animated setMainProgress path. For each value it blends the header
 * color and the arc background color toward their targets. It then updates the status bar, the
 * color listener, the header, the arc, the used-size text and the clean button together, so all of
 * them move in step with the arc.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

class SpaceAnimationUpdater implements AnimatorUpdateListener {
    final HomeViewHolder home;
    final int startColor;
    final int maxValue;
    final int endColor;

    SpaceAnimationUpdater(HomeViewHolder homeViewHolder, int startColor, int maxValue, int endColor) {
        this.home = homeViewHolder;
        this.startColor = startColor;
        this.maxValue = maxValue;
        this.endColor = endColor;
    }

    @Override
    public void onAnimationUpdate(ArrowAnimator valueAnimator) {
        int value = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
        int color = PercentUtils.blendColor(this.startColor, this.maxValue, value);
        // The arc background blends from endColor in the same way as the header color.
        int arcColor = PercentUtils.blendColor(this.endColor, this.maxValue, value);
        StatusBarHelper.setStatusBarColor((Activity) this.home.context, color);
        if (this.home.colorListener != null) {
            this.home.colorListener.onColorChanged(color);
        }
        this.home.headerView.setBackgroundColor(color);
        this.home.arcProgress.setBgColor(arcColor);
        this.home.arcProgress.setProgress(value);
        // Used bytes scale with the frame: 48 GB used, target 75 and frame 25 shows 48 * 25 / 75 =
        // 16 GB. updateStorage animates only a nonzero percent, so the divisor is nonzero.
        String cleanSize = SizeFormatter.format((this.home.totalBytes - this.home.freeBytes) * ((long) value) / ((long) this.maxValue)) +
                " / " + SizeFormatter.format(this.home.totalBytes);
        this.home.sizeText.setText(cleanSize);
        this.home.applyButtonStyle(value, color);
    }
}
