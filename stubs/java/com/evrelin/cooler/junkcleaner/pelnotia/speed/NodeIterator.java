// Stand-in for androidx.arch.core.internal.SafeIterableMap.ListIterator (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the nodes from a start node to an end node, in the direction its subclass gives.
 */
abstract class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final CacheNode<K, V> end;
    private CacheNode<K, V> nextNode;

    NodeIterator(CacheNode<K, V> start, CacheNode<K, V> end) {
        this.end = end;
        this.nextNode = start;
    }

    abstract CacheNode<K, V> forward(CacheNode<K, V> node);

    abstract CacheNode<K, V> backward(CacheNode<K, V> node);

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Map.Entry<K, V> next() {
        // Throws once exhausted, where androidx's ListIterator returns null, and it lacks
        // androidx's supportRemove, so removals during a walk are not tracked.
        if (nextNode == null) {
            throw new NoSuchElementException();
        }
        CacheNode<K, V> result = nextNode;
        nextNode = result == end ? null : forward(result);
        return result;
    }
}
