/*
 * Single-method callback that is handed one CacheNode keyed by K with value V.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

interface Callback<K, V> {
    public void onResult(CacheNode<K, V> node);
}
