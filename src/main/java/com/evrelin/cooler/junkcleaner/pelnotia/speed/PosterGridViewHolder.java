/*
 * Binds an ItemListBase into a card with an optional caption, an optional poster sized to the
 * screen width, and up to three fixed item slots, each with a title, subtitle, icon and badge. The
 * poster height comes from the card's stated dimensions or from the bounds of its drawable
 * resource, with a 5:3 fallback; the image itself loads through ImageLoader2, keyed by an
 * ImageLoadTag on the poster view. Slots are filled in order and unused ones hidden, each icon
 * loading with its own tag. Clickable slots use the inherited tagClickListener, the whole card
 * uses clickListener, and recycle() clears every tag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PosterGridViewHolder extends BaseViewHolder
{

    /**
     * The order here fixes which FeedItem goes into which slot: item 0 into the first, and so on.
     */
    private static final int[]     itemIds      = {R.id.first_item, R.id.second_item, R.id.third_item};
    private static final int       itemCount    = itemIds.length;

    private        ImageView posterView;
    private        TextView  captionView;
    private        TextView[]     titleViews     = new TextView[itemCount];
    private        ImageView[]    iconViews      = new ImageView[itemCount];
    private        View[]         itemViews      = new View[itemCount];
    private        View[]         badgeViews     = new View[itemCount];
    private        TextView[]     subtitleViews  = new TextView[itemCount];

    public PosterGridViewHolder(View itemView)
    {
        super(itemView);
        posterView = (ImageView) itemView.findViewById(R.id.poster);
        captionView = (TextView) itemView.findViewById(R.id.subtitle);

        for (int i = 0; i < itemViews.length; i++)
        {
            itemViews[i] = itemView.findViewById(itemIds[i]);
            badgeViews[i] = itemViews[i].findViewById(R.id.badge);
            titleViews[i] = (TextView) itemViews[i].findViewById(R.id.title);
            iconViews[i] = (ImageView) itemViews[i].findViewById(R.id.icon);
            subtitleViews[i] = (TextView) itemViews[i].findViewById(R.id.ad_action_btn);
        }

        // The last slot's badge is hidden once, at construction; bind only ever hides badges
        // further.
        badgeViews[itemCount - 1].setVisibility(View.GONE);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_poster_grid, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        ItemListBase card = (ItemListBase) cardItem;

        if (!TextUtils.isEmpty(card.getCaption()))
        {
            captionView.setText(Html.fromHtml(card.getCaption()));
            captionView.setVisibility(View.VISIBLE);
        } else
        {
            captionView.setVisibility(View.GONE);
        }

        // layoutMode comes from the base holder. The value 2 selects the landscape poster sizes,
        // resource and load; every other value selects the portrait ones.
        boolean isLandscape = layoutMode == 2;

        Resources res = itemView.getContext().getResources();
        // The poster width is the screen width minus the padding taken twice, once per side; a
        // 1080 px screen with 24 px padding gives a 1032 px poster.
        int defaultPadding = res.getDisplayMetrics().widthPixels - res.getDimensionPixelSize(R.dimen.card_padding_ad_icon_action)
            - res.getDimensionPixelSize(R.dimen.card_padding_ad_icon_action);

        posterView.getLayoutParams().width = defaultPadding;
        if (card.hasPosterUrl()) // URL
        {
            posterView.setVisibility(View.VISIBLE);
            // A missing dimension gives a 5:3 frame, 1032 * 3 / 5 = 619 px. Otherwise the height
            // keeps the card's ratio, so a 1200 x 600 poster gives 1032 * 600 / 1200 = 516 px.
            // Multiplying before dividing keeps integer precision.
            if (card.getPosterWidth(isLandscape) == 0 || card.getPosterHeight(isLandscape) == 0)
                posterView.getLayoutParams().height = defaultPadding * 3 / 5;
            else
                posterView.getLayoutParams().height = defaultPadding * card.getPosterHeight(isLandscape) / card.getPosterWidth(isLandscape);

            ImageLoadTag tag = (ImageLoadTag) posterView.getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                posterView.setTag(tag);
            }
            if (tag.loadedKey != card.getId())
            {
                posterView.setImageResource(R.color.img_ad_placeholder);

                tag.item = card;
                tag.itemId = card.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = posterView;
                // The loader gets the computed layout size rather than the measured size, which
                // may still be 0 before layout.
                tag.width = posterView.getLayoutParams().width;
                tag.height = posterView.getLayoutParams().height;

                ImageLoader2.getInstance().loadCardImage(tag, card, AdImageSlot.POSTER, isLandscape, new ImageLoadCallback(tag));
            }
        } else if (card.hasPosterResource()) // Resource
        {
            posterView.setVisibility(View.VISIBLE);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the resource's size into opts without allocating a
            // bitmap; the image itself still loads through ImageLoader2 below.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(itemView.getContext().getResources(), card.getPosterResource(isLandscape), opts);

            // This uses the same fallback and ratio rule as the URL branch, applied to the decoded
            // bounds.
            if (opts.outWidth == 0 || opts.outHeight == 0)
                posterView.getLayoutParams().height = defaultPadding * 3 / 5;
            else
                posterView.getLayoutParams().height = defaultPadding * opts.outHeight / opts.outWidth;

            ImageLoadTag tag = (ImageLoadTag) posterView.getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                posterView.setTag(tag);
            }
            if (tag.loadedKey != card.getId())
            {
                posterView.setImageResource(R.color.img_ad_placeholder);

                tag.item = card;
                tag.itemId = card.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = posterView;
                tag.width = posterView.getLayoutParams().width;
                tag.height = posterView.getLayoutParams().height;



                ImageLoader2.getInstance().loadCardImage(tag, card, AdImageSlot.POSTER, isLandscape, new ImageLoadCallback(tag));
            }
        } else // No image
        {
            posterView.setVisibility(View.GONE);
            posterView.setImageBitmap(null);
            posterView.setTag(null);
        }


        List<FeedItem> items = card.getItems();
        // With no item list the method returns here, so the slots keep their previous content and
        // the card-level click listener is not set on this pass.
        if (items == null)
        {
            return;
        }
        // 5 items give 3 filled slots, 2 items give 2, and an empty list gives 0.
        int itemSize = items.size() <= 0 ? 0 : Math.min(items.size(), itemCount);
        // Items beyond the three fixed slots are not shown.
        for (int i = 0; i < itemSize; i++)
        {
            FeedItem item = items.get(i);
            // The slot view's tag carries its FeedItem, while the icon view inside it carries a
            // separate ImageLoadTag.
            itemViews[i].setTag(item);
            // A click action of 0 marks the item as not clickable: it gets a transparent
            // background and no listener.
            if (item.getClickAction() != 0)
            {
                itemViews[i].setBackgroundResource(R.drawable.card_item_selector);
                itemViews[i].setOnClickListener(tagClickListener);
            } else
            {
                itemViews[i].setBackgroundColor(Color.TRANSPARENT);
                itemViews[i].setOnClickListener(null);
            }

            itemViews[i].setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getTitle()))
            {
                titleViews[i].setVisibility(View.GONE);
            } else
            {
                titleViews[i].setText(Html.fromHtml(item.getTitle()));
                titleViews[i].setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.getSubtitle()))
            {
                subtitleViews[i].setVisibility(View.GONE);
            } else
            {
                subtitleViews[i].setText(Html.fromHtml(item.getSubtitle()));
                subtitleViews[i].setVisibility(View.VISIBLE);
            }

            // icon
            ImageLoadTag tag = (ImageLoadTag) iconViews[i].getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                iconViews[i].setTag(tag);
            }
            // This follows the same reuse rule as the poster, keyed by the item id instead of the
            // card id.
            if (tag.loadedKey != item.getId())
            {
                iconViews[i].setImageResource(R.drawable.ad_avatar_logo_placer);

                tag.item = item;
                tag.itemId = item.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = iconViews[i];
                tag.width = iconViews[i].getWidth();
                tag.height = iconViews[i].getHeight();

                ImageLoader2.getInstance().load(tag, card, item, new ImageLoadCallback(tag));
            }
        }

        // empty spaces
        int index = itemSize != 0 ? itemSize - 1 : 0;
        for (int j = itemSize; j < itemCount; j++, index++)
        {
            itemViews[j].setVisibility(View.GONE);
            iconViews[j].setImageBitmap(null);
            iconViews[j].setTag(null);

            badgeViews[index].setVisibility(View.GONE);
        }

        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void recycle()
    {
        super.recycle();
        posterView.setImageBitmap(null);
        posterView.setTag(null);
        // The loop clears all three icon slots, however many were filled.
        for (int j = 0; j < itemViews.length; j++)
        {
            iconViews[j].setImageBitmap(null);
            iconViews[j].setTag(null);
        }
    }

}
