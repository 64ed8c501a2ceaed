package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache whose nodes are indexed by key in a HashMap.
 */
public class CacheMap<K, V> extends BaseCache<K, V> {
    private HashMap<K, CacheNode<K, V>> map = new HashMap<K, CacheNode<K, V>>();

    @Override
    protected CacheNode<K, V> findNode(K k) {
        return this.map.get(k);
    }

    /**
     * An existing key is never overwritten: its current value is returned and the new value is
     * discarded. Null is returned only when a new node was added.
     */
    @Override
    public V put(K k, V v) {
        CacheNode<K, V> node = findNode(k);
        if (node != null) {
            return node.value;
        }
        this.map.put(k, createNode(k, v));
        return null;
    }

    @Override
    public V remove(K k) {
        // The base class removes its own entry first, then the index drops the node.
        V remove = super.remove(k);
        this.map.remove(k);
        return remove;
    }

    public boolean hasKey(K k) {
        return this.map.containsKey(k);
    }

    /**
     * Returns the entry added just before k's entry (null when k's entry is the first), and null
     * for a key that is not present.
     */
    public Map.Entry<K, V> ceil(K k) {
        if (hasKey(k)) {
            return this.map.get(k).previous;
        }
        return null;
    }
}
