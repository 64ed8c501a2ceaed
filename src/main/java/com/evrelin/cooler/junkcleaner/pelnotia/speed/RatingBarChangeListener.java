/*
 * Passes the bar that changed with the new rating, so one listener can serve several bars.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.EmotionRatingBar;

/**
 * Told of each rating chosen on an {@link EmotionRatingBar}.
 */
public interface RatingBarChangeListener {

    void onRatingChanged(EmotionRatingBar ratingBar, int rating);
}
