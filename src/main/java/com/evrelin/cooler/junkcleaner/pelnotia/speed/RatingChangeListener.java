/*
 * Forwards each rating change from the emotion bar to RatingViewHolder.applyRating, which updates
 * the prompt and the buttons.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.EmotionRatingBar;

class RatingChangeListener implements RatingBarChangeListener {
    final RatingViewHolder holder;

    RatingChangeListener(RatingViewHolder ratingViewHolder) {
        this.holder = ratingViewHolder;
    }

    @Override
    public void onRatingChanged(EmotionRatingBar ratingBar, int i) {
        this.holder.applyRating(i);
    }
}
