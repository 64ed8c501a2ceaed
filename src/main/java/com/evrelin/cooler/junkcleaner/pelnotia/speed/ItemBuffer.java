/*
 * A set that keeps its elements in an array sorted by hash code and finds them with a binary
 * search over a parallel int array of hashes. Adding or removing an element shifts the later
 * entries. The arrays grow by half when full and shrink when less than a third is used. Freed
 * arrays of capacity 4 and 8 are cached in two static pools, shared by all instances and guarded
 * by the class lock, so small sets reuse storage.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ItemBuffer<E> implements Collection<E>, Set<E> {

    /**
     * Shared zero-length arrays for empty sets; freeArrays ignores them because their length is
     * neither 4 nor 8.
     */
    private static final int[] EMPTY_HASHES = new int[0];
    private static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Head of a chain of freed capacity-8 arrays: slot 0 of each array points to the next one and
     * slot 1 holds its hash array; at most 10 are kept.
     */
    private static Object[] largePool;
    private static int largePoolSize;

    /**
     * The same kind of chain for capacity-4 arrays, also capped at 10.
     */
    private static Object[] smallPool;
    private static int smallPoolSize;

    /**
     * Returns a pair of arrays to the matching pool when their length is 4 or 8 and that pool
     * holds fewer than 10; other sizes are not pooled. Slots 2 through size-1 are nulled, and
     * slots 0 and 1 are overwritten with the chain link and the hash array.
     */
    private static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        if (hashes.length == 8) {
            synchronized (ItemBuffer.class) {
                if (largePoolSize < 10) {
                    array[0] = largePool;
                    array[1] = hashes;
                    for (int index = size - 1; index >= 2; index--) {
                        array[index] = null;
                    }
                    largePool = array;
                    largePoolSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ItemBuffer.class) {
                if (smallPoolSize < 10) {
                    array[0] = smallPool;
                    array[1] = hashes;
                    for (int index = size - 1; index >= 2; index--) {
                        array[index] = null;
                    }
                    smallPool = array;
                    smallPoolSize++;
                }
            }
        }
    }

    /**
     * Entries 0 through size-1 of array and hashes are live and sorted by hash.
     */
    int size;
    Object[] array;
    private int[] hashes;

    public ItemBuffer() {
        this(0);
    }

    public ItemBuffer(final int capacity) {
        if (capacity == 0) {
            hashes = EMPTY_HASHES;
            array = EMPTY_ARRAY;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * Takes arrays from a pool only when capacity is exactly 4 or 8 and that pool is not empty,
     * clearing the slots that held the chain link and the hash array; otherwise it allocates new
     * arrays. Callers copy the old contents after this call.
     */
    private void allocArrays(final int capacity) {
        if (capacity == 8) {
            synchronized (ItemBuffer.class) {
                if (largePool != null) {
                    array = largePool;
                    largePool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    largePoolSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (ItemBuffer.class) {
                if (smallPool != null) {
                    array = smallPool;
                    smallPool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }
        hashes = new int[capacity];
        array = new Object[capacity];
    }

    @Override
    public void clear() {
        // A set that is already empty keeps its arrays; otherwise they are offered to the pool.
        if (size != 0) {
            freeArrays(hashes, array, size);
            hashes = EMPTY_HASHES;
            array = EMPTY_ARRAY;
            size = 0;
        }
    }

    /**
     * Only grows; for example, capacity 4 holding 3 elements with minimumCapacity 10 allocates 10
     * slots, copies the 3 entries and returns the old arrays to the small pool.
     */
    public void ensureCapacity(final int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            final int[] ohashes = hashes;
            final Object[] oarray = array;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, size);
                System.arraycopy(oarray, 0, array, 0, size);
            }
            freeArrays(ohashes, oarray, size);
        }
    }

    @Override
    public boolean contains(final Object key) {
        return indexOf(key) >= 0;
    }

    public int indexOf(final Object key) {
        // Null has hash 0 and gets its own search because equals cannot be called on it.
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    public E valueAt(final int index) {
        return (E) array[index];
    }

    @Override
    public boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public boolean add(final E value) {
        final int hash;
        int index;
        if (value == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = value.hashCode();
            index = indexOf(value, hash);
        }
        if (index >= 0) {
            return false;
        }

        // A miss comes back as the complement of the insertion point, so ~ turns, for example, -3
        // back into index 2.
        index = ~index;
        if (size >= hashes.length) {
            // Growth steps: below 4 goes to 4, 4 to 7 goes to 8, and 8 or more grows by half, so
            // size 8 becomes 12.
            final int n = size >= 8 ? size + (size >> 1)
                    : size >= 4 ? 8 : 4;

            final int[] ohashes = hashes;
            final Object[] oarray = array;
            allocArrays(n);

            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, array, 0, oarray.length);
            }

            freeArrays(ohashes, oarray, size);
        }

        // Shifts the tail one slot right so that hashes stay sorted around the insertion point.
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(array, index, array, index + 1, size - index);
        }

        hashes[index] = hash;
        array[index] = value;
        size++;
        return true;
    }

    @Override
    public boolean remove(final Object object) {
        final int index = indexOf(object);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    public E removeAt(final int index) {
        final Object old = array[index];
        // Removing the last element frees the arrays and switches back to the shared empty ones.
        if (size <= 1) {
            freeArrays(hashes, array, size);
            hashes = EMPTY_HASHES;
            array = EMPTY_ARRAY;
            size = 0;
        } else {
            // Shrinks when capacity exceeds 8 and less than a third is used; the new capacity,
            // computed before the decrement, is size plus half, or 8 at minimum. For example,
            // capacity 30 with size 9 moves to 13 slots.
            if (hashes.length > 8 && size < hashes.length / 3) {
                final int n = size > 8 ? size + (size >> 1) : 8;

                final int[] ohashes = hashes;
                final Object[] oarray = array;
                allocArrays(n);

                size--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, hashes, 0, index);
                    System.arraycopy(oarray, 0, array, 0, index);
                }
                if (index < size) {
                    System.arraycopy(ohashes, index + 1, hashes, index, size - index);
                    System.arraycopy(oarray, index + 1, array, index, size - index);
                }
            } else {
                size--;
                if (index < size) {
                    System.arraycopy(hashes, index + 1, hashes, index, size - index);
                    System.arraycopy(array, index + 1, array, index, size - index);
                }
                // Nulls the vacated last slot so the removed reference is not kept.
                array[size] = null;
            }
        }
        return (E) old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        final Object[] result = new Object[size];
        System.arraycopy(array, 0, result, 0, size);
        return result;
    }

    /**
     * A too-small array is replaced by a new one of the same component type, and a larger one gets
     * null right after the last element.
     */
    @Override
    public <T> T[] toArray(final T[] array) {
        T[] result = array;
        if (result.length < size) {
            result = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        System.arraycopy(this.array, 0, result, 0, size);
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Equal to any Set of the same size that contains every element here; a
        // NullPointerException or ClassCastException from the other set's contains counts as not
        // equal.
        if (object instanceof Set) {
            final Set<?> setObj = (Set<?>) object;
            if (size() != setObj.size()) {
                return false;
            }

            int index = 0;
            try {
                while (index < size) {
                    if (!setObj.contains(valueAt(index))) {
                        return false;
                    }
                    index++;
                }
            } catch (final NullPointerException e) {
                return false;
            } catch (final ClassCastException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the element hash codes, with null counting as 0, as Set requires; the stored hashes
        // avoid calling hashCode again.
        final int[] hashes = this.hashes;
        int result = 0;
        for (int i = 0, s = size; i < s; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        final StringBuilder buffer = new StringBuilder(size * 14);
        buffer.append('{');
        for (int index = 0; index < size; index++) {
            if (index > 0) {
                buffer.append(", ");
            }
            final Object value = valueAt(index);
            // A set that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * The binary search lands on some entry with this hash, and equal hashes sit together, so the
     * scan checks that run forward, then backward, for an equal key. If none matches, the result
     * is the complement of the slot just past the run, which is where add inserts. A negative
     * search result is passed through in the same complement form.
     */
    private int indexOf(final Object key, final int hash) {
        final int count = size;
        if (count == 0) {
            return -1;
        }

        final int index = ArrayUtils.binarySearchInts(hashes, count, hash);

        // hash not present.
        if (index < 0) {
            return index;
        }

        // first match.
        if (key.equals(array[index])) {
            return index;
        }

        // search for forward match.
        int end;
        for (end = index + 1; end < count && hashes[end] == hash; end++) {
            if (key.equals(array[end])) {
                return end;
            }
        }

        // search for backward match.
        for (int nnn = index - 1; nnn >= 0 && hashes[nnn] == hash; nnn--) {
            if (key.equals(array[nnn])) {
                return nnn;
            }
        }

        return ~end;
    }

    /**
     * The same search as the keyed indexOf, run for hash 0 and matching the null element by
     * identity.
     */
    private int indexOfNull() {
        final int count = size;
        if (count == 0) {
            return -1;
        }

        final int index = ArrayUtils.binarySearchInts(hashes, count, 0);

        // hash not present.
        if (index < 0) {
            return index;
        }

        // first match.
        if (array[index] == null) {
            return index;
        }

        // search for forward match.
        int end;
        for (end = index + 1; end < count && hashes[end] == 0; end++) {
            if (array[end] == null) {
                return end;
            }
        }

        // search for backward match.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (array[i] == null) {
                return i;
            }
        }

        return ~end;
    }

    private MapCollections<E, E> mapCollections;

    private MapCollections<E, E> getCollection() {
        // The view is created on first use and kept for later iterator calls.
        if (mapCollections == null) {
            mapCollections = new ArrayListView(this);
        }
        return mapCollections;
    }


    @Override
    public Iterator<E> iterator() {
        return getCollection().keySet().iterator();
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Reserves room for every incoming element up front; duplicates leave the extra slots
        // unused.
        ensureCapacity(size + collection.size());
        boolean added = false;
        for (E value : collection) {
            added |= add(value);

        }
        return added;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean removed = false;
        for (Object value : collection) {
            removed |= remove(value);
        }
        return removed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean removed = false;
        // Walks backward so that removeAt, which shifts later entries left, does not make the loop
        // skip any index.
        for (int i = size - 1; i >= 0; i--) {
            if (!collection.contains(array[i])) {
                removeAt(i);
                removed = true;
            }
        }
        return removed;
    }
}
