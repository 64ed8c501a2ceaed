/*
 * A memory-lean map that stores keys and values interleaved in one Object array, with the key at
 * 2i and its value at 2i+1. A parallel int array holds the key hash codes in ascending order, so a
 * lookup binary-searches the hashes and then checks neighbouring equal hashes for the key. Inserts
 * and removals shift both arrays with System.arraycopy. Arrays of capacity 4 and 8 are recycled
 * through two class-wide free lists guarded by the class lock. Size is rechecked around each
 * mutation, and a mismatch throws ConcurrentModificationException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class CompactArrayMap<K, V> {
    /**
     * Head of a linked free list of spare capacity-8 arrays. Slot 0 of each pooled Object array
     * points to the next node, and slot 1 holds its matching int hash array.
     */
    static Object[] largePool;
    /**
     * Number of nodes on the large list; freeArrays stops adding at 10.
     */
    static int largePoolSize;
    /**
     * The same kind of free list for capacity-4 arrays, with smallPoolSize as its count.
     */
    static Object[] smallPool;
    static int smallPoolSize;
    /**
     * Holds twice the capacity in slots; entry i occupies slots 2i and 2i+1.
     */
    Object[] array;
    /**
     * Sorted ascending over the first size entries, so equal hashes form a contiguous run.
     */
    int[] hashes;
    int size;

    /**
     * An out-of-range read means size and the arrays disagreed, so it is rethrown as
     * ConcurrentModificationException. Callers pass a negative result through and complement it to
     * get the insertion point.
     */
    private static int binarySearch(int[] hashArray, int count, int hash) {
        try {
            return ArrayUtils.binarySearchInts(hashArray, count, hash);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Returns the entry index, or the complement of the insertion point. Example: hashes
     * {3,5,5,9}, and a key with hash 5 is not present. The search lands on a 5, the forward scan
     * stops with end=3, the backward scan finds nothing, and 3^-1 = -4 is returned, so put inserts
     * at 3, after the run of equal hashes.
     */
    int indexOfKey(Object key, int hash) {
        int count = size;
        if (count == 0) {
            return -1;
        }
        int index = binarySearch(hashes, count, hash);
        if (index < 0) {
            return index;
        }
        if (key.equals(array[index << 1])) {
            return index;
        }
        // The search may land anywhere inside a run of equal hashes, so both directions are
        // scanned. end finishes just past the run, which appends a new colliding key at the run's
        // end.
        int end = index + 1;
        while (end < count && hashes[end] == hash) {
            if (key.equals(array[end << 1])) {
                return end;
            }
            end++;
        }
        for (int before = index - 1; before >= 0 && hashes[before] == hash; before--) {
            if (key.equals(array[before << 1])) {
                return before;
            }
        }
        return end ^ -1;
    }

    /**
     * Same search as indexOfKey for the null key, which is stored under hash 0 and matched by
     * identity rather than equals.
     */
    int indexOfNull() {
        int count = size;
        if (count == 0) {
            return -1;
        }
        int index = binarySearch(hashes, count, 0);
        if (index < 0) {
            return index;
        }
        if (array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && hashes[end] == 0) {
            if (array[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int before = index - 1; before >= 0 && hashes[before] == 0; before--) {
            if (array[before << 1] == null) {
                return before;
            }
        }
        return end ^ -1;
    }

    /**
     * For capacity 4 or 8, takes the head of the matching free list if one is there. Any other
     * capacity, or an empty list, allocates fresh arrays of capacity and twice capacity.
     */
    private void allocArrays(int capacity) {
        if (capacity == 8) {
            synchronized (CompactArrayMap.class) {
                Object[] pooled = largePool;
                if (pooled != null) {
                    array = pooled;
                    largePool = (Object[]) pooled[0];
                    hashes = (int[]) pooled[1];
                    // Slots 0 and 1 held the list link and the hash array; clearing them gives the
                    // map an array with no stale references.
                    pooled[1] = null;
                    pooled[0] = null;
                    largePoolSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (CompactArrayMap.class) {
                Object[] pooled = smallPool;
                if (pooled != null) {
                    array = pooled;
                    smallPool = (Object[]) pooled[0];
                    hashes = (int[]) pooled[1];
                    pooled[1] = null;
                    pooled[0] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }
        hashes = new int[capacity];
        array = new Object[(capacity << 1)];
    }

    /**
     * Pools arrays only when the hash array is exactly length 4 or 8 and that list holds fewer
     * than 10 nodes; everything else is left to the garbage collector. The entry array becomes the
     * node. Slot 0 links to the old head, slot 1 keeps the hash array, and slots 2 to 2*count-1
     * are nulled so pooled arrays keep no keys or values reachable. With count 0 the loop does not
     * run.
     */
    private static void freeArrays(int[] hashArray, Object[] entries, int count) {
        if (hashArray.length == 8) {
            synchronized (CompactArrayMap.class) {
                int poolSize = largePoolSize;
                if (poolSize < 10) {
                    entries[0] = largePool;
                    entries[1] = hashArray;
                    for (int slot = (count << 1) - 1; slot >= 2; slot--) {
                        entries[slot] = null;
                    }
                    largePool = entries;
                    largePoolSize = poolSize + 1;
                }
            }
        } else if (hashArray.length == 4) {
            synchronized (CompactArrayMap.class) {
                int poolSize = smallPoolSize;
                if (poolSize < 10) {
                    entries[0] = smallPool;
                    entries[1] = hashArray;
                    for (int slot = (count << 1) - 1; slot >= 2; slot--) {
                        entries[slot] = null;
                    }
                    smallPool = entries;
                    smallPoolSize = poolSize + 1;
                }
            }
        }
    }

    public CompactArrayMap() {
        hashes = ArrayUtils.EMPTY_INTS;
        array = ArrayUtils.EMPTY_OBJECTS;
        size = 0;
    }

    /**
     * A capacity of 4 or 8 may reuse pooled arrays; any other nonzero value allocates arrays of
     * exactly that size.
     */
    public CompactArrayMap(int capacity) {
        if (capacity == 0) {
            hashes = ArrayUtils.EMPTY_INTS;
            array = ArrayUtils.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * A null source leaves the map empty.
     */
    public CompactArrayMap(CompactArrayMap<K, V> compactArrayMap) {
        this();
        if (compactArrayMap != null) {
            putAll(compactArrayMap);
        }
    }

    /**
     * The fields are reset before the old arrays go to the pool, so this map never points at
     * arrays that are on a free list. The second size check catches entries added concurrently in
     * between.
     */
    public void clear() {
        if (size > 0) {
            int[] oldHashes = hashes;
            Object[] oldArray = array;
            int num = size;
            hashes = ArrayUtils.EMPTY_INTS;
            array = ArrayUtils.EMPTY_OBJECTS;
            size = 0;
            freeArrays(oldHashes, oldArray, num);
        }
        if (size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Grows to exactly minimumCapacity when the hash array is shorter and copies the live entries.
     * It never shrinks.
     */
    public void ensureCapacity(int minimumCapacity) {
        int oldSize = size;
        if (hashes.length < minimumCapacity) {
            int[] oldHashes = hashes;
            Object[] oldArray = array;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, oldSize);
                System.arraycopy(oldArray, 0, array, 0, oldSize << 1);
            }
            freeArrays(oldHashes, oldArray, oldSize);
        }
        if (size != oldSize) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public int indexOf(Object key) {
        if (key == null) {
            return indexOfNull();
        }
        return indexOfKey(key, key.hashCode());
    }

    /**
     * Linear scan over the odd value slots. i >> 1 maps a slot back to its entry, so slot 5 is
     * entry 2. The first match wins.
     */
    int indexOfValue(Object value) {
        int n = size * 2;
        Object[] entries = array;
        if (value == null) {
            for (int i = 1; i < n; i += 2) {
                if (entries[i] == null) {
                    return i >> 1;
                }
            }
            return -1;
        }
        for (int i = 1; i < n; i += 2) {
            if (value.equals(entries[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * A missing key and a key mapped to null both give null; containsKey tells them apart.
     */
    public V get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    /**
     * The index accessors do not check against size, so callers must keep 0 <= index < size.
     */
    public K keyAt(int index) {
        return (K) array[index << 1];
    }

    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    public V setValueAt(int index, V value) {
        int slot = (index << 1) + 1;
        Object old = array[slot];
        array[slot] = value;
        return (V) old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * If the key exists, replaces its value and returns the old one. Otherwise inserts at the
     * complemented index and returns null.
     */
    public V put(K key, V value) {
        int hashCode;
        int index;
        int oldSize = size;
        if (key == null) {
            hashCode = 0;
            index = indexOfNull();
        } else {
            hashCode = key.hashCode();
            index = indexOfKey(key, hashCode);
        }
        if (index >= 0) {
            int slot = (index << 1) + 1;
            Object old = array[slot];
            array[slot] = value;
            return (V) old;
        }
        int insertAt = index ^ -1;
        // When full, the map grows as follows: 0 to 3 entries go to capacity 4, 4 to 7 entries go
        // to 8, and from 8 on it grows by half. For example, 8 becomes 12 and 12 becomes 18.
        if (oldSize >= hashes.length) {
            int newCapacity = 4;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newCapacity = 8;
            }
            int[] oldHashes = hashes;
            Object[] oldArray = array;
            allocArrays(newCapacity);
            if (oldSize != size) {
                throw new ConcurrentModificationException();
            }
            if (hashes.length > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, array, 0, oldArray.length);
            }
            // The old arrays are pooled only after copying, because freeArrays nulls their slots.
            freeArrays(oldHashes, oldArray, oldSize);
        }
        // Opens a gap by shifting both arrays right by one entry from insertAt. For example,
        // inserting at 1 in a 3-entry map moves entries 1..2 to 2..3.
        if (insertAt < oldSize) {
            int[] srcHashes = hashes;
            int[] dstHashes = hashes;
            int next = insertAt + 1;
            System.arraycopy(srcHashes, insertAt, dstHashes, next, oldSize - insertAt);
            System.arraycopy(array, insertAt << 1, array, next << 1, (size - insertAt) << 1);
        }
        if (oldSize != size || insertAt >= hashes.length) {
            throw new ConcurrentModificationException();
        }
        hashes[insertAt] = hashCode;
        Object[] entries = array;
        int slot = insertAt << 1;
        entries[slot] = key;
        array[slot + 1] = value;
        size++;
        return null;
    }

    /**
     * Reserves room for both maps first. Into an empty map, the source's already sorted arrays are
     * copied as a block. Otherwise each entry goes through put, so on duplicate keys the source's
     * value wins.
     */
    public void putAll(CompactArrayMap<? extends K, ? extends V> compactArrayMap) {
        int count = compactArrayMap.size;
        ensureCapacity(size + count);
        int current = size;
        if (current == 0) {
            if (count > 0) {
                System.arraycopy(compactArrayMap.hashes, 0, hashes, 0, count);
                System.arraycopy(compactArrayMap.array, 0, array, 0, count << 1);
                size = count;
                return;
            }
            return;
        }
        for (int i = 0; i < count; i++) {
            put(compactArrayMap.keyAt(i), compactArrayMap.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = indexOf(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    /**
     * Removing the only entry pools the arrays and falls back to the shared empty arrays.
     * Otherwise entries shift left in place, unless the arrays exceed 8 and are under a third
     * full. In that case the entries, minus the removed one, are copied into new arrays of 1.5
     * times the size, at least 8. Example: capacity 30 with size 9 fails 9 >= 10 and shrinks to
     * 13.
     */
    public V removeAt(int index) {
        int newSize;
        int newCapacity;
        int slot = index << 1;
        V old = (V) array[slot + 1];
        int oldSize = size;
        if (oldSize <= 1) {
            freeArrays(hashes, array, oldSize);
            hashes = ArrayUtils.EMPTY_INTS;
            array = ArrayUtils.EMPTY_OBJECTS;
            newSize = 0;
        } else {
            newSize = oldSize - 1;
            int[] currentHashes = hashes;
            if (currentHashes.length <= 8 || size >= currentHashes.length / 3) {
                if (index < newSize) {
                    int[] srcHashes = hashes;
                    int next = index + 1;
                    int[] dstHashes = hashes;
                    int moved = newSize - index;
                    System.arraycopy(srcHashes, next, dstHashes, index, moved);
                    System.arraycopy(array, next << 1, array, slot, moved << 1);
                }
                // The pair at the old end is now a duplicate, or is the removed entry, so it is
                // nulled to keep it from staying reachable.
                Object[] entries = array;
                int last = newSize << 1;
                entries[last] = null;
                array[last + 1] = null;
            } else {
                if (oldSize > 8) {
                    newCapacity = oldSize + (oldSize >> 1);
                } else {
                    newCapacity = 8;
                }
                int[] oldHashes = hashes;
                Object[] oldArray = array;
                allocArrays(newCapacity);
                if (oldSize != size) {
                    throw new ConcurrentModificationException();
                }
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, hashes, 0, index);
                    System.arraycopy(oldArray, 0, array, 0, slot);
                }
                if (index < newSize) {
                    int next = index + 1;
                    System.arraycopy(oldHashes, next, hashes, index, newSize - index);
                    System.arraycopy(oldArray, next << 1, array, slot, (newSize - index) << 1);
                }
            }
        }
        // The new size is committed only if no other change happened during the copy.
        if (oldSize == size) {
            size = newSize;
            return old;
        }
        throw new ConcurrentModificationException();
    }

    public int size() {
        return size;
    }

    /**
     * Works against another CompactArrayMap or any java.util.Map. Sizes are compared first, then
     * each of this map's keys is looked up in the other. A null value matches only if the other
     * map actually contains the key. A NullPointerException or ClassCastException from the other
     * map's lookups counts as not equal.
     */
    @Override
    public boolean equals(Object obj) {
        V value;
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompactArrayMap) {
            CompactArrayMap other = (CompactArrayMap) obj;
            if (size() != other.size()) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                try {
                    K key = keyAt(i);
                    value = valueAt(i);
                    Object otherValue = other.get(key);
                    if (value != null) {
                        if (!value.equals(otherValue)) {
                            return false;
                        }
                    } else {
                        if (otherValue != null) {
                            return false;
                        }
                        if (!other.containsKey(key)) {
                            return false;
                        }
                    }
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }
            return true;
        } else if (!(obj instanceof Map)) {
            return false;
        } else {
            Map map = (Map) obj;
            if (size() != map.size()) {
                return false;
            }
            try {
                for (int i = 0; i < size; i++) {
                    K key = keyAt(i);
                    value = valueAt(i);
                    Object otherValue = map.get(key);
                    if (value != null) {
                        if (!value.equals(otherValue)) {
                            return false;
                        }
                    } else if (otherValue != null) {
                        return false;
                    } else {
                        if (!map.containsKey(key)) {
                            return false;
                        }
                    }
                }
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the key hash XOR the value hash over all entries, the same formula Map.hashCode uses.
     * It reads the cached key hashes, which are 0 for a null key.
     */
    @Override
    public int hashCode() {
        int[] hashArray = hashes;
        Object[] entries = array;
        int result = 0;
        int valueSlot = 1;
        for (int i = 0; i < size; i++) {
            Object value = entries[valueSlot];
            result += hashArray[i] ^ (value == null ? 0 : value.hashCode());
            valueSlot += 2;
        }
        return result;
    }

    /**
     * A key or value that is this map itself prints as (this Map), which avoids endless recursion.
     * The 28 characters per entry only sizes the builder.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            K key = keyAt(i);
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
