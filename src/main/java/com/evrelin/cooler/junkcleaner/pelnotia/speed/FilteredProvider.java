/*
 * Passes through the cards the host already holds for a given load and bucket. loadCards drops
 * null cards and cards whose id is in the filter, keeps the rest (isSupported accepts every type
 * here), sorts them with CardSorter.COMPARATOR, and caps the result at floor items. It returns
 * null when the host has no cards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilteredProvider extends BaseProvider {
    public FilteredProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String bucketId, int floor) {
        List<CardItem> list = host.getCards(loadId, bucketId);
        if (list != null && list.size() > 0) {
            List<CardItem> items = new ArrayList<>();

            for (CardItem item : list) {
                if (item != null && !filter.contains(item.getId())) {
                    if (host.isForceShow() || isSupported(item.getType())) {
                        items.add(item);
                    }
                }
            }

            Collections.sort(items, CardSorter.COMPARATOR);
            // floor acts as the maximum size: 7 kept cards with floor 5 return the first five
            // after sorting, as a subList view of items.
            if (items.size() <= floor) {
                return items;
            } else {
                return items.subList(0, floor);
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean isSupported(String t) {
        return true;
    }
}
