/*
 * Has its own instance, and so its own cache and generation, apart from ImageLoader's. Item loads
 * go through the inherited cached path using the item's path as key. Card and entry images are
 * fetched by URL on a worker through Picasso's blocking get, with no cache here and no generation
 * check, so cancelAll does not drop them.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;

/**
 * The {@link ImageLoader} as the junk and media lists call it: loads take the list item and use
 * its file path (a package name for app entries) as the key.
 */
public class ImageLoader2 extends ImageLoader {
    /**
     * The static getInstance below hides the parent's, so ImageLoader2.getInstance() returns this
     * separate object.
     */
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void load(ImageLoadTag tag, CleanItem item, ImageLoadListener listener) {
        // No icon path is passed, so only the item's file path or package name is tried.
        load(tag, item.getFilePath(), null, listener);
    }

    /** Starts the load and returns the image at once when it is cached, else null. */
    public Bitmap loadBitmap(ImageLoadTag tag, BaseItem item, ImageLoadListener listener) {
        return loadBitmap(tag, item.getPath(), null, listener);
    }

    /**
     * Loads the image of a card's slot (its background, icon or poster URL) on a worker; the
     * listener hears it with the target's position. A card without that image loads nothing.
     */
    public void loadCardImage(ImageLoadTarget target, CardItem card, AdImageSlot slot, boolean twoColumns, ImageLoadListener listener) {
        // BACKGROUND reads "bg_img" and POSTER reads "poster_url", while any other slot reads
        // "icon_url". twoColumns does not change the choice.
        String key = slot == AdImageSlot.BACKGROUND ? "bg_img" : slot == AdImageSlot.POSTER ? "poster_url" : "icon_url";
        // A missing option gives an empty string, so loadUrl returns without calling the listener.
        loadUrl(target, card.getOptions().getString(key, ""), listener);
    }

    public void load(ImageLoadTarget target, CardItem card, AdImageSlot slot, boolean twoColumns, ImageLoadListener listener) {
        loadCardImage(target, card, slot, twoColumns, listener);
    }

    public void loadImage(ImageLoadTarget target, CardItem card, AdImageSlot slot, boolean twoColumns, ImageLoadListener listener) {
        loadCardImage(target, card, slot, twoColumns, listener);
    }

    /** Loads the image of one entry of a multi-entry card. */
    public void load(ImageLoadTarget target, CardItem card, FeedItem entry, ImageLoadListener listener) {
        loadUrl(target, entry.getImageUrl(), listener);
    }

    private void loadUrl(ImageLoadTarget target, final String url, final ImageLoadListener listener) {
        // An empty or null URL loads nothing and never calls the listener.
        if (android.text.TextUtils.isEmpty(url)) {
            return;
        }
        // The position is read now, on the caller's thread, so the row's later changes do not
        // affect it.
        final int position = target.getPosition();
        TaskScheduler.execute(new BackgroundTask() {
            private Bitmap bitmap;

            @Override
            public void execute() throws Exception {
                // Picasso's get blocks until the image is fetched, which is why it runs inside
                // execute.
                bitmap = com.squareup.picasso.Picasso.with(AppContext.get()).load(url).get();
            }

            @Override
            public void callback(Exception error) {
                // The listener hears only a fetched image, and a failed fetch leaves bitmap null.
                if (bitmap != null) {
                    listener.onImageLoaded(position, bitmap);
                }
            }
        });
    }
}
