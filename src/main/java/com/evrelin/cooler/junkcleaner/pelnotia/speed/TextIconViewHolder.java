/*
 * Binds an IconUrlCard into a row with an optional HTML message and an optional icon, on the list
 * background color. Empty text hides the message view; a card with neither an icon URL nor a count
 * hides the icon and clears it. The icon loads through ImageLoader2 with an ImageLoadTag stored on
 * the view, which skips the reload when the same card id is already shown, and recycle() clears
 * that tag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TextIconViewHolder extends BaseViewHolder
{

    private ImageView iconView;
    private TextView  textView;

    public TextIconViewHolder(View itemView)
    {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        textView = (TextView) itemView.findViewById(R.id.title);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_text_icon, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        IconUrlCard card = (IconUrlCard) cardItem;

        itemView.setBackgroundResource(R.color.card_background_list);
        // Emptiness of the message is decided by DensityUtils.isEmpty.
        if (!DensityUtils.isEmpty(card.getMessage()))
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(card.getMessage()));
        } else
        {
            textView.setVisibility(View.GONE);
        }

        // icon
        if (card.hasIconUrl() || card.hasCount())
        {
            // The icon is set back to VISIBLE on each such bind, because a previous card may have
            // hidden it.
            iconView.setVisibility(View.VISIBLE);

            ImageLoadTag tag = (ImageLoadTag) iconView.getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                iconView.setTag(tag);
            }
            if (tag.loadedKey != card.getId())
            {
                iconView.setImageResource(R.drawable.ad_icon_logo_placer);

                tag.item = card;
                tag.itemId = card.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = iconView;
                // The sizes come from the layout params, which exist from inflation, rather than
                // from getWidth and getHeight, which stay 0 before layout.
                tag.width = iconView.getLayoutParams().width;
                tag.height = iconView.getLayoutParams().height;

                ImageLoader2.getInstance().loadCardImage(tag, card, AdImageSlot.ICON, false, new ImageLoadCallback(tag));
            }
        } else
        {
            iconView.setVisibility(View.GONE);
            iconView.setImageBitmap(null);
            iconView.setTag(null);
        }

    }

    @Override
    public void recycle()
    {
        super.recycle();
        // Clearing the tag makes the next bind load again instead of trusting an old loadedKey.
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }

}
