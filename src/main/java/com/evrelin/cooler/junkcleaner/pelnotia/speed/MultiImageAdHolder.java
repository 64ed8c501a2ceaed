/*
 * Holds and binds a card view that has a summary line and three fixed slots, each with a title, a
 * description and an image. The constructor looks up every slot's views once. bind fills the
 * summary and up to three items, hides the unused slots, and starts an image load only when a
 * slot's tag shows a different item id. recycle clears the images and tags, so the next bind loads
 * them again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MultiImageAdHolder extends BaseViewHolder {

    /**
     * The slot count comes from this array, so every id here needs a matching view in the layout.
     */
    private static final int itemViewIds[] = new int[]{R.id.image1, R.id.image2, R.id.image3};

    private static final int itemCount = itemViewIds.length;

    private TextView titleViews[] = new TextView[itemCount];

    private ImageView imageViews[] = new ImageView[itemCount];

    private View itemViews[] = new View[itemCount];

    private TextView summaryView;

    private TextView descViews[] = new TextView[itemCount];


    public static View createView(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.cn_multi_image_ad_card, parent, false);
    }

    public MultiImageAdHolder(View itemView) {
        super(itemView);
        // Each slot's title, icon and desc views are looked up inside that slot, so the same ids
        // can repeat across the three slots.
        summaryView = itemView.findViewById(R.id.summary);
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i] = itemView.findViewById(itemViewIds[i]);
            titleViews[i] = itemViews[i].findViewById(R.id.title);
            imageViews[i] = itemViews[i].findViewById(R.id.icon);
            descViews[i] = itemViews[i].findViewById(R.id.desc);
        }
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        // The item must be an ExtendedItemListCard, or the cast throws ClassCastException.
        ExtendedItemListCard extendedItemListCard = (ExtendedItemListCard) item;
        if (TextUtils.isEmpty(extendedItemListCard.getSummary())) {
            summaryView.setVisibility(View.GONE);
        } else {
            summaryView.setText(Html.fromHtml(extendedItemListCard.getSummary()));
            summaryView.setVisibility(View.VISIBLE);
        }
        List<FeedItem> items = extendedItemListCard.getItems();

        // With no item list, the slots stay as the previous bind left them and the card click
        // listener is not set.
        if (items == null) {
            return;
        }

        int i = 0;
        // Items beyond the three fixed slots are not shown.
        for (int size = Math.min(items.size(), itemCount); i < size; i++) {
            FeedItem subItem = items.get(i);
            itemViews[i].setTag(subItem);
            // A nonzero action type gives the slot a button background and the tag click listener.
            // Otherwise the background is cleared and any listener from an earlier bind is
            // removed.
            if (subItem.getActionType() != 0) {
                itemViews[i].setBackgroundResource(R.drawable.splash_msg_btn);
                itemViews[i].setOnClickListener(tagClickListener);
            } else {
                itemViews[i].setBackgroundColor(Color.TRANSPARENT);
                itemViews[i].setOnClickListener(null);
            }

            itemViews[i].setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(subItem.getTitle())) {
                titleViews[i].setVisibility(View.GONE);
            } else {
                titleViews[i].setText(Html.fromHtml(subItem.getTitle()));
                titleViews[i].setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(subItem.getDescription())) {
                descViews[i].setVisibility(View.GONE);
            } else {
                descViews[i].setText(Html.fromHtml(subItem.getDescription()));
                descViews[i].setVisibility(View.VISIBLE);
            }
            ImageLoadTag imageLoadTag = (ImageLoadTag) imageViews[i].getTag();
            if (imageLoadTag == null) {
                imageLoadTag = new ImageLoadTag();
                imageViews[i].setTag(imageLoadTag);
            }

            // A load starts only when the tag's loadedKey differs from this item's id. The
            // placeholder shows meanwhile, and the slot's current size and adapter position are
            // recorded for the loader.
            if (imageLoadTag.loadedKey != subItem.getId()) {
                imageViews[i].setImageResource(R.drawable.features_bg_default);
                imageLoadTag.item = subItem;
                imageLoadTag.itemId = subItem.getId();
                imageLoadTag.position = getAdapterPosition();
                imageLoadTag.imageView = imageViews[i];
                imageLoadTag.width = imageViews[i].getWidth();
                imageLoadTag.height = imageViews[i].getHeight();
                ImageLoader2.getInstance().load(imageLoadTag, item, subItem, new ImageLoadCallback(imageLoadTag));
            }
        }
        // i carries on from the loop, so every slot from the item count up to 2 is hidden and has
        // its image and tag cleared. With 1 item, slots 1 and 2 are hidden.
        while (i < itemCount) {
            itemViews[i].setVisibility(View.GONE);
            imageViews[i].setImageBitmap(null);
            imageViews[i].setTag(null);
            i++;
        }


        // This is set only after a non-null item list, because the early return skips it.
        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void recycle() {
        super.recycle();

        // Dropping the tag discards its ImageLoadTag, so the next bind creates a fresh tag and
        // always starts a new load.
        for (int i = 0; i < itemViews.length; i++) {
            imageViews[i].setImageBitmap(null);
            imageViews[i].setTag(null);
        }
    }


}
