/*
 * Provides the "notification:c" card. buildCard turns it into a GridCard only for the
 * "feed_notification_common" id, and only while NotifyUtils.isEnabled reports false for the
 * application context. Otherwise it returns null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public class NotificationCardProvider extends BaseSummaryProvider {
    public NotificationCardProvider(CategoryQuery config) {
        super(config);
        this.feedTypes.add("notification:c");
    }

    @Override
    public void loadCards() {
        List<AdOptions> list = new ArrayList();
        list.add(createOptions("feed_notification_common", "notification", "notification:c", "notification", 9));
        this.cardsByType.put("notification:c", list);
    }

    @Override
    protected CardItem buildCard(AdOptions options) {
        if (!"feed_notification_common".equalsIgnoreCase(options.getString("id", ""))) {
            return null;
        }
        if (NotifyUtils.isEnabled(AppContext.get())) {
            return null;
        }
        return new GridCard(options);
    }
}
