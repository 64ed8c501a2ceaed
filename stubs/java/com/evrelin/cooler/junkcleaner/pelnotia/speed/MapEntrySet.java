// Stand-in for androidx.collection.MapCollections.EntrySet (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry view of a MapCollections-backed map; an entry's setValue writes through to the map.
 */
class MapEntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
    final MapCollections<K, V> collections;

    MapEntrySet(MapCollections<K, V> collections) {
        this.collections = collections;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Each entry is a fixed SimpleEntry copy, unlike androidx, where the iterator is itself
        // the entry and reads the map live; addAll also throws here, while androidx puts each
        // entry.
        return new Iterator<Map.Entry<K, V>>() {
            private int index;
            private boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < collections.colGetSize();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Map.Entry<K, V> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                final int entryIndex = index++;
                return new AbstractMap.SimpleEntry<K, V>((K) collections.colGetEntry(entryIndex, 0),
                        (V) collections.colGetEntry(entryIndex, 1)) {
                    @Override
                    public V setValue(V value) {
                        super.setValue(value);
                        return collections.colSetValue(entryIndex, value);
                    }
                };
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                collections.colRemoveAt(--index);
            }
        };
    }

    @Override
    public int size() {
        return collections.colGetSize();
    }
}
