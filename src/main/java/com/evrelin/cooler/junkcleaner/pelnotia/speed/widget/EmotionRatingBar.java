/*
 * The constructor adds one TextView per entry of FACES, each with a click listener bound to its
 * 1-based value. setRating stores the value, resets every face's alpha and notifies the listener.
 * The rating starts at 0, so all faces start dimmed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.RatingBarChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five faces from sad to happy; tapping the n-th sets the rating to n and lights the faces
 * up to it.
 */
public class EmotionRatingBar extends LinearLayout {

    /**
     * The number of entries is both getNumStars and the highest rating a tap can give.
     */
    private static final String[] FACES = {"\u2639", "\u2639", "\u2610", "\u263A", "\u263A"};
    private int rating;
    private RatingBarChangeListener listener;

    public EmotionRatingBar(Context context) {
        this(context, null);
    }

    public EmotionRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            // A final local gives each listener its own 1-based value, since the loop variable
            // cannot be captured.
            final int value = i + 1;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(28f);
            face.setPadding(12, 0, 12, 0);
            face.setOnClickListener(v -> setRating(value));
            addView(face);
        }
        showRating();
    }

    public void setOnRatingBarChangeListener(RatingBarChangeListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    public int getNumStars() {
        return FACES.length;
    }

    /**
     * No range check: 7 lights all five faces and 0 or less lights none. The listener fires on
     * every call, even when the value is unchanged or set from code.
     */
    public void setRating(int rating) {
        this.rating = rating;
        showRating();
        if (listener != null) {
            listener.onRatingChanged(this, rating);
        }
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            // Faces before the rating are opaque and the rest are at 40%: rating 3 lights faces 1
            // to 3 and dims 4 and 5.
            getChildAt(i).setAlpha(i < rating ? 1f : 0.4f);
        }
    }
}
