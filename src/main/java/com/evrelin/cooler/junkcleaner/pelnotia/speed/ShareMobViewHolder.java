/*
 * bind casts the item to AdContentCard and fills the two text views from its NativeAd2, so this
 * holder must only be bound to such cards; any other item throws ClassCastException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A ShareMob native ad card: the ad's title and description with its call to action.
 */
public class ShareMobViewHolder extends BaseViewHolder {

    private final TextView titleView;
    private final TextView textView;

    public ShareMobViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.feed_card_title);
        textView = itemView.findViewById(R.id.feed_card_text);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_text, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        AdContentCard card = (AdContentCard) item;
        NativeAd2 ad = card.getAdItem();
        // When the card reports no title or description, that field is set to an empty string
        // rather than left alone, so a recycled holder does not keep the previous ad's text.
        titleView.setText(card.hasAdTitle() ? ad.getTitle() : "");
        textView.setText(card.hasAdDescription() ? ad.getDescription() : "");
    }
}
