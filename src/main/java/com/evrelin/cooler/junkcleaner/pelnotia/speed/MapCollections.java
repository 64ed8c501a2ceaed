/*
 * Base for map types that present entry, key and value views over index-based storage. Subclasses
 * supply the storage through the col* methods. The three views are built on first request and
 * cached in fields, so repeated calls return the same object. Static helpers perform bulk key
 * operations and set equality on any Map or Set, and the toArray methods copy one column out of
 * the entries.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class MapCollections<K, V> {

    MapEntrySet entrySetView;

    MapKeySet keySetView;

    MapValuesCollection valuesView;


    /**
     * Returns true for an empty collection and stops at the first key the map lacks.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares sizes to report whether anything was removed, so keys that are absent or repeated
     * change nothing.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        // Removal goes through the key set's iterator, which lets keys be dropped while walking
        // the map. Each key not in the collection is removed.
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    protected abstract int colGetSize();

    /**
     * offset selects which part of the entry at index is returned; the toArray methods pass it
     * through unchanged.
     */
    protected abstract Object colGetEntry(int index, int offset);

    protected abstract Map<K, V> colGetMap();

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract void colPut(K key, V value);

    protected abstract void colRemoveAt(int index);

    protected abstract V colSetValue(int index, V value);

    protected abstract void colClear();


    /**
     * Fills a new array of exactly colGetSize elements with colGetEntry(i, offset) for each index.
     */
    public Object[] toArray(int offset) {
        int N = colGetSize();
        Object[] result = new Object[N];
        for (int i = 0; i < N; i++) {
            result[i] = colGetEntry(i, offset);
        }
        return result;
    }

    public <T> T[] toArray(T[] array, int offset) {
        int N = colGetSize();
        // An array that is too short is replaced by a new array of the same component type with
        // length N.
        if (array.length < N) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), N);
        }
        for (int i = 0; i < N; i++) {
            array[i] = (T) colGetEntry(i, offset);
        }
        // A longer array gets null just past the last entry, as Collection.toArray(T[]) requires.
        // For example, N = 2 in an array of length 5 sets index 2 to null.
        if (array.length > N) {
            array[N] = null;
        }
        return array;
    }

    public static <T> boolean equalsSet(Set<T> set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> s = (Set) object;
        try {
            // Equal sizes plus containsAll mean equal contents. If containsAll throws
            // NullPointerException or ClassCastException, the sets count as not equal.
            if (set.size() != s.size() || !set.containsAll(s)) {
                return false;
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapEntrySet(this);
        }
        return this.entrySetView;
    }

    public Set<K> keySet() {
        if (this.keySetView == null) {
            this.keySetView = new MapKeySet(this);
        }
        return this.keySetView;
    }

    public Collection<V> values() {
        if (this.valuesView == null) {
            this.valuesView = new MapValuesCollection(this);
        }
        return this.valuesView;
    }
}
