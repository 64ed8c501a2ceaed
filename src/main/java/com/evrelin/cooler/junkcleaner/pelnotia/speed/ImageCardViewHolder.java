/*
 * Binds an IconStyleCard into a card with one icon and a line of HTML-formatted text. bind() first
 * sizes the icon frame from the card's icon style. It then picks the image source: a URL loaded
 * through ImageLoader2, a drawable taken from the card's count, or no image. An ImageLoadTag kept
 * as the ImageView's tag records which card id is already shown, so rebinding the same card skips
 * the load, and recycle() drops that tag so the next bind loads again. A tap anywhere on the item
 * goes to the inherited clickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageCardViewHolder extends BaseViewHolder
{

    private ImageView iconView;
    private TextView  titleView;

    public ImageCardViewHolder(View itemView)
    {
        super(itemView);

        iconView = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.subtitle);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_image_layout, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        // The cast assumes the adapter routes only IconStyleCard items to this holder; any other
        // CardItem throws ClassCastException here.
        IconStyleCard card = (IconStyleCard) cardItem;

        // title
        titleView.setText(Html.fromHtml(card.getMessage()));

        // icon
        if (card.getIconStyle() == 1)
        {
            // Style 1 gets a wide frame, two-thirds width by card height, cropped to fill it;
            // every other style value gets a square frame with the whole image fitted inside. The
            // layout params are changed in place, so they must already exist from inflation.
            iconView.getLayoutParams().width = (int) itemView.getContext().getResources()
                .getDimension(R.dimen.card_icon_width_two_third);
            iconView.getLayoutParams().height = (int) itemView.getContext().getResources()
                .getDimension(R.dimen.card_icon_height);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
        {
            iconView.getLayoutParams().width = (int) itemView.getContext().getResources()
                .getDimension(R.dimen.card_icon_width_square_standard);
            iconView.getLayoutParams().height = (int) itemView.getContext().getResources()
                .getDimension(R.dimen.card_icon_width_square_standard);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (card.hasIconUrl())
        {
            // The tag survives across binds of this holder, so its loadedKey tells whether this
            // card's image is already in place.
            ImageLoadTag tag = (ImageLoadTag) iconView.getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                iconView.setTag(tag);
            }
            if (tag.loadedKey != card.getId())
            {
                // The placeholder matches the frame shape chosen above and stays until the load
                // callback supplies the image.
                if (card.getIconStyle() == 1)
                    iconView.setImageResource(R.color.img_ad_placeholder);
                else
                    iconView.setImageResource(R.drawable.ad_avatar_logo_placer);

                tag.item = card;
                tag.itemId = card.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = iconView;
                // getWidth and getHeight are 0 before the view has been laid out, so a first bind
                // can pass sizes of 0 to the loader.
                tag.width = iconView.getWidth();
                tag.height = iconView.getHeight();

                ImageLoader2.getInstance().loadCardImage(tag, card, AdImageSlot.ICON, false, new ImageLoadCallback(tag));
            }
        } else if (card.hasCount())
        {
            // Here the count is used directly as a drawable resource id; clearing the tag means a
            // later URL bind on this view starts a fresh load.
            iconView.setImageResource(card.getCount());
            iconView.setTag(null);
        } else
        {
            iconView.setImageBitmap(null);
            iconView.setTag(null);
        }

        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void recycle()
    {
        super.recycle();
        // Clearing both image and tag stops the next bind from trusting a loadedKey left by an
        // earlier card.
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }

}
