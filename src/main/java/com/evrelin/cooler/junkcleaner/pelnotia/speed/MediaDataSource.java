/*
 * Holds the media items by path and answers queries under the object's own lock, the same lock
 * MediaCache takes for writes. countItems and queryCategory reuse queryItems with no folder filter
 * and no limit, so every answer follows the same hidden and scan-state rules.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The media index's store: the music and video files found, by path. Queries leave out files of
 * folders hidden by ".nomedia"; before the first scan has started nothing is indexed, so they find
 * nothing, and during a scan they find what the scan has reached so far.
 */
public class MediaDataSource {
    /**
     * Keyed by path, so adding the same file again replaces its entry.
     */
    final Map<String, MediaItem> items = new LinkedHashMap<>();

    /**
     * The visible items of a kind, newest first, at most max of them (max <= 0: all); a non-null
     * filterId keeps only the items of that folder.
     */
    public synchronized List<MediaItem> queryItems(MediaType type, String filterId, boolean scanning, boolean ready, int max) {
        List<MediaItem> result = new ArrayList<>();
        // Neither scanning nor ready means no scan has begun, so the result is empty even if items
        // exist.
        if (!scanning && !ready) {
            return result;
        }
        for (MediaItem item : items.values()) {
            if (item.type == type && !item.hidden && (filterId == null || filterId.equals(item.folder))) {
                result.add(item);
            }
        }
        // Newest modified time first; Collections.sort is stable, so ties keep insertion order.
        Collections.sort(result, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem first, MediaItem second) {
                return Long.compare(second.modified, first.modified);
            }
        });
        if (max > 0 && result.size() > max) {
            // With max 3 and five matches, the first three are copied out.
            return new ArrayList<>(result.subList(0, max));
        }
        return result;
    }

    public synchronized int countItems(MediaType type, boolean scanning, boolean ready) {
        return queryItems(type, null, scanning, ready, 0).size();
    }

    public synchronized MediaResult queryCategory(MediaType type, boolean scanning, boolean ready) {
        long totalSize = 0;
        List<MediaItem> found = queryItems(type, null, scanning, ready, 0);
        for (MediaItem item : found) {
            totalSize += item.size;
        }
        // complete is true only when a full scan has finished and no scan is running.
        return new MediaResult(type, found.size(), totalSize, ready && !scanning);
    }
}
