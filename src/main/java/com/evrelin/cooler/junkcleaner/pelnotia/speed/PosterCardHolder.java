/*
 * Binds a poster card: an optional HTML description and an optional poster image sized to the card
 * width. The poster width is fixed to the display width minus two common_size_20 margins. The
 * height comes from the item's poster size, from the decoded bounds of a poster resource, or from
 * a 3:5 fallback. The image itself is loaded by ImageLoader2, keyed by an ImageLoadTag kept on the
 * ImageView. A new request starts only when the tag's loadedKey differs from the item id; unbind
 * drops the tag so the next bind always reloads.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PosterCardHolder extends ContentCardViewHolder {

    private TextView descriptionView;
    private ImageView posterView;

    public PosterCardHolder(View itemView) {
        super(itemView);
        descriptionView = (TextView) itemView.findViewById(R.id.app_text);
        posterView = (ImageView) itemView.findViewById(R.id.img_ad);
    }

    public static View inflateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.card_poster, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);

        ItemHolderBase holderBase = (ItemHolderBase) item;

        // An empty description collapses its view instead of leaving a blank gap.
        if (!DensityUtils.isEmpty(holderBase.getDescription())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(Html.fromHtml(holderBase.getDescription()));
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // layoutMode comes from the superclass; isTwo selects which poster size or resource the
        // item reports and is passed on to the loader.
        boolean isTwo = layoutMode == 2;

        Resources res = itemView.getContext().getResources();
        // Example: a 1080px-wide display with 20px margins gives minLen 1040.
        int minLen = res.getDisplayMetrics().widthPixels
                - res.getDimensionPixelSize(R.dimen.common_size_20)
                - res.getDimensionPixelSize(R.dimen.common_size_20);
        posterView.getLayoutParams().width = minLen;

        if (holderBase.hasPosterUrl()) {
            posterView.setVisibility(View.VISIBLE);
            // Height keeps the poster's aspect ratio and multiplies before dividing to keep
            // integer precision. Example: minLen 1040 with a 1200x628 poster gives 1040*628/1200 =
            // 544. A zero dimension would divide by zero, so it falls back to 3/5 of the width
            // (1040 gives 624).
            if (holderBase.getPosterWidth(isTwo) != 0 && holderBase.getPosterHeight(isTwo) != 0) {
                int width = holderBase.getPosterWidth(isTwo);
                int height = holderBase.getPosterHeight(isTwo);
                posterView.getLayoutParams().height = minLen * height / width;
            } else {
                posterView.getLayoutParams().height = (minLen * 3 / 5);
            }

            // The tag lives on the ImageView, so it survives rebinds of this holder to other items
            // and is reused rather than recreated.
            ImageLoadTag imageLoadTag = (ImageLoadTag) posterView.getTag();
            if (imageLoadTag == null) {
                imageLoadTag = new ImageLoadTag();
                posterView.setTag(imageLoadTag);
            }
            if (imageLoadTag.loadedKey != holderBase.getId()) {
                // The placeholder is shown until the load callback delivers the poster, so a
                // recycled view never briefly shows the previous item's image.
                posterView.setImageResource(R.drawable.ad_default_img);
                imageLoadTag.item = holderBase;
                imageLoadTag.itemId = holderBase.getId();
                imageLoadTag.position = getAdapterPosition();
                imageLoadTag.imageView = posterView;
                // The layout-param size set above is passed on so the loader can decode at the
                // size actually displayed.
                imageLoadTag.width = posterView.getLayoutParams().width;
                imageLoadTag.height = posterView.getLayoutParams().height;

                ImageLoader2.getInstance().loadImage(
                        imageLoadTag,
                        holderBase,
                        AdImageSlot.POSTER,
                        isTwo,
                        new ImageLoadCallback(imageLoadTag)
                );
            }

        } else if (holderBase.hasPosterResource()) {
            posterView.setVisibility(View.VISIBLE);
            // inJustDecodeBounds reads only the resource's dimensions without allocating a bitmap;
            // the image itself is then loaded through ImageLoader2 like a remote poster.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(itemView.getContext().getResources(),
                    holderBase.getPosterResId(isTwo), options);
            if (options.outWidth != 0 && options.outHeight != 0) {
                posterView.getLayoutParams().height = minLen * options.outHeight / options.outWidth;
            } else {
                posterView.getLayoutParams().height = minLen * 3 / 5;
            }

            ImageLoadTag imageLoadTag = (ImageLoadTag) posterView.getTag();
            if (imageLoadTag == null) {
                imageLoadTag = new ImageLoadTag();
                posterView.setTag(imageLoadTag);
            }
            if (imageLoadTag.loadedKey != holderBase.getId()) {
                posterView.setImageResource(R.drawable.ad_default_img);
                imageLoadTag.item = holderBase;
                imageLoadTag.itemId = holderBase.getId();
                imageLoadTag.position = getAdapterPosition();
                imageLoadTag.imageView = posterView;
                imageLoadTag.width = posterView.getLayoutParams().width;
                imageLoadTag.height = posterView.getLayoutParams().height;

                ImageLoader2.getInstance().loadImage(
                        imageLoadTag,
                        holderBase,
                        AdImageSlot.POSTER,
                        isTwo,
                        new ImageLoadCallback(imageLoadTag)
                );
            }
        } else {
            posterView.setVisibility(View.GONE);
            posterView.setImageBitmap(null);
            // Clearing the tag makes the next bind with a poster build a new tag and start a fresh
            // load.
            posterView.setTag(null);
        }

        // The click listener is attached after binding, on every bind, whatever poster branch was
        // taken.
        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        super.unbind();
        posterView.setImageBitmap(null);
        posterView.setTag(null);
    }
}
