// Stand-in for androidx.arch.core.internal.SafeIterableMap (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Iterator;
import java.util.Map;

/**
 * A map kept as a linked list of nodes in insertion order.
 */
public class BaseCache<K, V> implements Iterable<Map.Entry<K, V>> {
    private CacheNode<K, V> start;
    private CacheNode<K, V> end;
    private int size;

    protected CacheNode<K, V> findNode(K key) {
        CacheNode<K, V> node = start;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    protected CacheNode<K, V> createNode(K key, V value) {
        CacheNode<K, V> node = new CacheNode<K, V>(key, value);
        size++;
        if (end == null) {
            start = node;
        } else {
            end.next = node;
            node.previous = end;
        }
        end = node;
        return node;
    }

    public V put(K key, V value) {
        CacheNode<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    /**
     * Removing here updates no open iterator, unlike androidx SafeIterableMap, which adjusts its
     * live iterators so that removing while iterating works.
     */
    public V remove(K key) {
        CacheNode<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        size--;
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            end = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    public int size() {
        return size;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new ForwardTreeIterator<K, V>(start, end);
    }
}
