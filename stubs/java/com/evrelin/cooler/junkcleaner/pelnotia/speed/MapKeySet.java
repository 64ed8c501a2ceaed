// Stand-in for androidx.collection.MapCollections.KeySet (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The key view of a MapCollections-backed map, reading slot 0 of each entry.
 */
class MapKeySet<K, V> extends AbstractSet<K> {
    final MapCollections<K, V> collections;

    MapKeySet(MapCollections<K, V> collections) {
        this.collections = collections;
    }

    @Override
    public Iterator<K> iterator() {
        return new ArrayIterator<K>(collections, 0);
    }

    @Override
    public int size() {
        return collections.colGetSize();
    }

    @Override
    public boolean contains(Object key) {
        return collections.colIndexOfKey(key) >= 0;
    }

    @Override
    public boolean remove(Object key) {
        int index = collections.colIndexOfKey(key);
        if (index < 0) {
            return false;
        }
        collections.colRemoveAt(index);
        return true;
    }

    @Override
    public void clear() {
        collections.colClear();
    }

    /** Walks one slot (0 key, 1 value) of every entry; remove drops the entry just returned. */
    static final class ArrayIterator<T> implements Iterator<T> {
        private final MapCollections<?, ?> collections;
        private final int offset;
        private int index;
        private boolean canRemove;

        ArrayIterator(MapCollections<?, ?> collections, int offset) {
            this.collections = collections;
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            // The size is read afresh on every call here, whereas androidx's MapCollections
            // iterator takes it once when built and lowers it only on its own remove.
            return index < collections.colGetSize();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return (T) collections.colGetEntry(index++, offset);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            collections.colRemoveAt(--index);
        }
    }
}
