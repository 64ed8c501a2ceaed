/*
 * Map from long keys to objects, kept in two parallel arrays sorted by key so lookups use binary
 * search. Removal does not shift entries. It writes the DELETED marker into the slot and sets
 * needsGarbageCollection. gc later packs the live entries to the front before any index-based read
 * (size, keyAt, valueAt) or when an insert needs room. put can also reuse a deleted slot directly
 * when the new key falls exactly there, which keeps the keys sorted without moving anything.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class LongSparseArray<E> implements Cloneable {
    /**
     * Marker for removed slots; it is compared by identity, so a stored value can never be
     * mistaken for it.
     */
    private static final Object DELETED = new Object();
    private boolean needsGarbageCollection = false;

    private long[] keys;
    private Object[] values;
    /**
     * Number of used slots in keys and values, deleted ones included, until gc runs.
     */
    private int size;

    @Override
    public Object clone(){
        return copy();
    }

    public LongSparseArray(int initialCapacity) {
        if (initialCapacity == 0) {
            // Zero capacity shares the empty arrays from ArrayUtils; the first put or append then
            // grows them to a real size.
            keys = ArrayUtils.EMPTY_LONGS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
        size = 0;
    }
    public LongSparseArray() {
        this(10);
    }
    public LongSparseArray<E> copy() {
        try {
            // super.clone copies the fields, and the two arrays are then cloned so the copy's
            // inserts do not touch this map; the stored values themselves are shared, not copied.
            LongSparseArray<E> clone = (LongSparseArray<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    public E get(long key) {
        return get(key, null);
    }

    public E get(long key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        // A slot marked DELETED still holds its key, so a search can find it, and it must be
        // treated as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }
    public void delete(long key) {
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                needsGarbageCollection = true;
            }
        }
    }
    /**
     * index is a raw slot position, taken before any gc, unlike keyAt and valueAt, which pack the
     * arrays first.
     */
    public void removeAt(int index) {
        if (values[index] != DELETED) {
            values[index] = DELETED;
            needsGarbageCollection = true;
        }
    }
    /**
     * Packs live entries to the front in order. Example: keys [1,2,3] with values [a,DELETED,c]
     * become keys [1,3] and values [a,c] with size 2. The old trailing value slots are nulled so
     * removed objects are not kept reachable.
     */
    private void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        needsGarbageCollection = false;
        size = o;
    }
    public void put(long key, E value) {
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            // binarySearchLongs returns the bitwise complement of the insertion point on a miss.
            // Example: searching 4 in [1,3,5] gives ~2, so i = 2.
            i = ~i;
            // If the insertion point is a deleted slot, its neighbours are already below and above
            // key, so overwriting it keeps the order. Example: with [1,3,5] and 3 deleted, put(2)
            // lands at index 1 and gives [1,2,5].
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Packing first may free enough room to avoid growing the arrays; it also moves
            // entries, so the insertion point must be searched again.
            if (needsGarbageCollection && size >= keys.length) {
                gc();
                i = ~ArrayUtils.binarySearchLongs(keys, size, key);
            }
            if (size >= keys.length) {
                int n = ArrayUtils.idealLongArraySize(size + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail one place right to open slot i. Example: inserting 4 at i = 2 in
            // [1,3,5] moves 5 to index 3.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i+1, size - i);
                System.arraycopy(values, i, values, i+1, size - i);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }
    public int size() {
        if (needsGarbageCollection) {
            gc();
        }
        return size;
    }
    public long keyAt(int index) {
        if (needsGarbageCollection) {
            gc();
        }
        return keys[index];
    }
    public E valueAt(int index) {
        if (needsGarbageCollection) {
            gc();
        }
        return (E) values[index];
    }
    /**
     * Only the values are nulled to release them; stale keys stay but are ignored because size is
     * 0.
     */
    public void clear() {
        int n = size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        needsGarbageCollection = false;
    }
    public void append(long key, E value) {
        // A key that is not strictly greater than the last stored key cannot go at the end without
        // breaking the order, so it falls back to put. The last slot may be a deleted one, and its
        // key still counts here.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }
        if (needsGarbageCollection && size >= keys.length) {
            gc();
        }
        int pos = size;
        if (pos >= keys.length) {
            int n = ArrayUtils.idealLongArraySize(pos + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    @Override
    public String toString() {
        // size() runs gc first, so the loop below sees only live entries, and the later keyAt and
        // valueAt calls do not need to pack again.
        if (size() <= 0) {
            return "{}";
        }
        // The builder is presized from the entry count (28 chars per entry) only to limit
        // regrowth; longer output still works.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored inside itself is printed as "(this Map)" rather than recursing into its
            // own toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
