/*
 * A recycled holder may be given a different AdViewCard on each bind. bind empties the container
 * and moves the card's own view into it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A ShareMob HTML ad card: the ad's own view placed in the card.
 */
public class ShareMobJsCardViewHolder extends BaseViewHolder {

    private final FrameLayout container;

    public ShareMobJsCardViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_container, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        // Cleared first, so a recycled holder never shows the previous card's view next to the new
        // one.
        container.removeAllViews();
        View adView = ((AdViewCard) item).getAdView();
        // When the card has no view, the container stays empty.
        if (adView != null) {
            // A View can have only one parent, and adding one that is still attached elsewhere
            // (for example, to the holder that showed it before) throws IllegalStateException, so
            // it is detached first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
