/*
 * bind casts the item to TextCard and renders the title, message and button text as HTML. An empty
 * message or button text hides that view, and both the card and the button use the inherited
 * clickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text card with an icon, a title, a message and a button: the result page's summary (and,
 * through {@link ThumbViewHolder}, the "thumb" cards). A tap runs the card's action.
 */
public class SummaryViewHolder extends BaseViewHolder {

    protected final ImageView iconView;
    protected final TextView titleView;
    protected final TextView messageView;
    protected final TextView buttonView;

    public SummaryViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.feed_card_icon);
        titleView = itemView.findViewById(R.id.feed_card_title);
        messageView = itemView.findViewById(R.id.feed_card_text);
        buttonView = itemView.findViewById(R.id.feed_card_btn);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_text, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        TextCard card = (TextCard) item;
        // The strings are parsed as HTML, so markup in them is styled rather than shown as text.
        titleView.setText(Html.fromHtml(card.getTitle()));
        messageView.setText(Html.fromHtml(card.getMessage()));
        // Visibility is set on every bind, so a recycled holder shows the message again when the
        // new card has one.
        messageView.setVisibility(TextUtils.isEmpty(card.getMessage()) ? View.GONE : View.VISIBLE);
        buttonView.setText(Html.fromHtml(card.getButtonText()));
        buttonView.setVisibility(TextUtils.isEmpty(card.getButtonText()) ? View.GONE : View.VISIBLE);
        // When the card has no icon resource, bind does not touch the icon view.
        if (card.hasIconRes()) {
            iconView.setImageResource(card.getIconRes());
        }
        // The card and its button share one listener, so both taps do the same thing.
        itemView.setOnClickListener(clickListener);
        buttonView.setOnClickListener(clickListener);
    }
}
