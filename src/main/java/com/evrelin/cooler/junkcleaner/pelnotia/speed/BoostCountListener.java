/*
 * Animator update listener that writes each intermediate integer of the count-up animation into
 * the view holder's countText, so the shown game count ticks upward.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class BoostCountListener implements AnimatorUpdateListener {
    final GameBoostViewHolder outer;

    BoostCountListener(GameBoostViewHolder gameBoostViewHolder) {
        this.outer = gameBoostViewHolder;
    }

    @Override
    public void onAnimationUpdate(ArrowAnimator animator) {
        Integer step = (Integer) animator.getAnimatedValue();
        outer.countText.setText("" + step);
    }
}
