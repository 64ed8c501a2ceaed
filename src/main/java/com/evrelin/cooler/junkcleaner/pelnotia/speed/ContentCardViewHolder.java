/*
 * Binds text cards that show an optional icon, an HTML title and a row of action buttons on top of
 * the base card behavior. bind runs the base bind first, then fills in the icon and title, then
 * uses the card's button type to choose which buttons show. Both buttons send taps to the shared
 * clickListener. The icon's load state lives in an ImageLoadTag on the icon view, so rebinding an
 * item whose image already loaded skips the reload.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ContentCardViewHolder extends BaseViewHolder {

    private ImageView iconView;

    private View textContainer;

    private TextView titleView;

    private View actionContainer;

    protected Button primaryButton;

    private View extraView;

    private Button ctaButton;

    private Drawable defaultPrimaryBackground;


    public ContentCardViewHolder(View itemView) {
        super(itemView);
        textContainer = itemView.findViewById(R.id.feed_card_text_container);
        iconView = (ImageView) itemView.findViewById(R.id.feed_card_icon);

        titleView = (TextView) itemView.findViewById(R.id.feed_card_text);

        actionContainer = itemView.findViewById(R.id.feed_card_action);
        primaryButton = (Button) itemView.findViewById(R.id.download_button);
        // Keeps the layout's own button background so that type 2 can restore it after type 100
        // swapped in the CTA background on a recycled view.
        defaultPrimaryBackground = primaryButton.getBackground();
        extraView = itemView.findViewById(R.id.feed_card_action_extra);
        ctaButton = (Button) itemView.findViewById(R.id.feed_card_cta_button);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        // Every item bound here must be a TextCard, or the cast throws.
        TextCard textCard = (TextCard) item;
        bindIconAndTitle(textCard);
        bindButtons(textCard);
    }

    @Override
    public void unbind() {
        // Drops the button listeners and the icon image and tag so the recycled view keeps nothing
        // from the old card.
        ctaButton.setOnClickListener(null);
        primaryButton.setOnClickListener(null);
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }

    private void bindIconAndTitle(TextCard card) {
        String title = card.getTitle();
        // An empty title hides the whole text block and returns early, leaving the icon's
        // visibility and tag unchanged.
        if (DensityUtils.isEmpty(title)) {
            iconView.setImageBitmap(null);
            titleView.setText("");
            textContainer.setVisibility(View.GONE);
            return;
        }

        if (card.hasIconUrl()) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoadTag tag = (ImageLoadTag) iconView.getTag();
            if (tag == null) {
                tag = new ImageLoadTag();
                iconView.setTag(tag);
            }

            // Loads only when loadedKey is not the same object as this card's id, which
            // ImageLoadCallback stores after a load; the placeholder shows while loading.
            if (tag.loadedKey != card.getId()) {
                iconView.setImageResource(R.drawable.dn_icon_placeholder);

                tag.item = card;
                tag.itemId = card.getId();
                // The callback copies this position and drops the image if it no longer matches.
                tag.position = getAdapterPosition();
                tag.imageView = iconView;
                tag.width = iconView.getWidth();
                tag.height = iconView.getHeight();

                ImageLoader2.getInstance().load(
                        tag, card, AdImageSlot.ICON, false, new ImageLoadCallback(tag));
            }
        } else if (card.hasIconRes()) {
            iconView.setVisibility(View.VISIBLE);

            iconView.setImageResource(card.getIconRes());
            // Clearing the tag means a later URL bind starts with a fresh ImageLoadTag.
            iconView.setTag(null);
        } else {
            iconView.setVisibility(View.GONE);
            iconView.setImageBitmap(null);
            iconView.setTag(null);
        }

        // Titles are parsed as HTML, so any markup in them renders as styled text.
        titleView.setText(Html.fromHtml(title));
        textContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Both buttons get the same text, and the button type decides which one is visible. For
     * example, type 100 shows the primary button on the CTA background and hides the extra view,
     * while any unknown type hides the whole action row.
     */
    private void bindButtons(TextCard textCard) {
        // set button text.
        Spanned actionText = Html.fromHtml(textCard.getButtonText());
        ctaButton.setText(actionText);
        primaryButton.setText(actionText);

        final int buttonType = textCard.getButtonType();
        switch (buttonType) {
            default:
                actionContainer.setVisibility(View.GONE);
                break;
            case 1:
                actionContainer.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.GONE);
                break;
            case 2:
                actionContainer.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setBackgroundDrawable(defaultPrimaryBackground);
                break;
            case 100:   // ad cta
                actionContainer.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setBackgroundResource(R.drawable.dn_cta_text_box_bg);
                break;
        }

        // Listeners are set even when the action row is hidden; unbind removes them.
        ctaButton.setOnClickListener(clickListener);
        primaryButton.setOnClickListener(clickListener);
    }
}
