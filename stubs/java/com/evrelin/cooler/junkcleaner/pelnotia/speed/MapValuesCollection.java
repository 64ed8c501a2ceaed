// Stand-in for androidx.collection.MapCollections.ValuesCollection (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The value view of a MapCollections-backed map, reading slot 1 of each entry.
 */
class MapValuesCollection<K, V> extends AbstractCollection<V> {
    final MapCollections<K, V> collections;

    MapValuesCollection(MapCollections<K, V> collections) {
        this.collections = collections;
    }

    @Override
    public Iterator<V> iterator() {
        return new MapKeySet.ArrayIterator<V>(collections, 1);
    }

    @Override
    public int size() {
        return collections.colGetSize();
    }

    @Override
    public boolean contains(Object value) {
        return collections.colIndexOfValue(value) >= 0;
    }

    @Override
    public void clear() {
        collections.colClear();
    }
}
