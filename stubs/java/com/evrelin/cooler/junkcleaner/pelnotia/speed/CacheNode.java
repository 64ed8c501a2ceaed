// Stand-in for androidx.arch.core.internal.SafeIterableMap.Entry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

/**
 * One key-value node of a doubly linked list.
 */
class CacheNode<K, V> implements Map.Entry<K, V> {
    /**
     * Nodes compare by identity here, while androidx entries compare key and value.
     */
    final K key;
    final V value;
    CacheNode<K, V> next;
    CacheNode<K, V> previous;

    CacheNode(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
