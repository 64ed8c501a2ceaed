/*
 * Adapts an ArrayMap to the MapCollections base class. Each size, lookup, put, remove, set-value
 * and clear hook is forwarded to the wrapped map, so the base class works directly on the map's
 * storage.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

class ArrayMapCollection extends MapCollections {
    final ArrayMap map;

    @Override
    protected Object colGetEntry(int index, int offset) {
        // Each entry takes two adjacent array slots, so the slot is 2*index plus offset. For
        // example, index 3 with offset 1 reads slot 7.
        return map.array[(index << 1) + offset];
    }

    @Override
    protected Map colGetMap() {
        return map;
    }

    @Override
    protected int colGetSize() {
        return map.size;
    }

    @Override
    protected int colIndexOfKey(Object key) {
        return map.indexOf(key);
    }

    @Override
    protected int colIndexOfValue(Object value) {
        return map.indexOfValue(value);
    }

    @Override
    protected void colPut(Object key, Object value) {
        map.put(key, value);
    }

    @Override
    protected void colRemoveAt(int index) {
        map.removeAt(index);
    }

    @Override
    protected Object colSetValue(int index, Object value) {
        return map.setValueAt(index, value);
    }

    @Override
    protected void colClear() {
        map.clear();
    }

    ArrayMapCollection(ArrayMap arraymap) {
        map = arraymap;
    }
}
