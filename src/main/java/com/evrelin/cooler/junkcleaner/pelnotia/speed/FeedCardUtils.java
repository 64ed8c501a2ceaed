/*
 * Routes a share action for a card or a feed item to CardActionHandler, tagged with the source
 * "from_feed". Both entry points take the id, position and abtest from their object and pass them
 * to shareFeed, which drops the call for a null context or a negative position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

public class FeedCardUtils {
    public static void shareCard(Context context, CardItem cardItem) {
        if (context == null)
            return;
        if (cardItem == null)
            return;
        shareFeed(context,
                cardItem.getId(),
                cardItem.getPosition(),
                cardItem.getAbtest());
    }

    public static void shareItem(Context context, FeedItem feedItem) {
        if (context == null)
            return;
        if (feedItem == null)
            return;

        shareFeed(context,
                feedItem.getId(),
                feedItem.getPosition(),
                feedItem.getAbtest());
    }

    public static void shareFeed(Context context,
                                 String id,
                                 int position,
                                 String abtest) {
        if (context == null)
            return;

        // Position 0 is accepted; only -1 and below are skipped.
        if (position < 0)
            return;

        CardActionHandler.handle(context, id, position, abtest, "from_feed");
    }
}
