/*
 * Walks a CacheNode chain for the NodeIterator base, treating next links as forward and previous
 * links as backward.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ForwardTreeIterator<K, V> extends NodeIterator<K, V> {
    ForwardTreeIterator(CacheNode<K, V> start, CacheNode<K, V> end) {
        super(start, end);
    }

    @Override
    CacheNode<K, V> forward(CacheNode<K, V> node) {
        return node.next;
    }

    @Override
    CacheNode<K, V> backward(CacheNode<K, V> node) {
        return node.previous;
    }
}
