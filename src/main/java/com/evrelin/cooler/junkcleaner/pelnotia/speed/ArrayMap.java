/*
 * A Map built on CompactArrayMap's array storage. Insertion and capacity come from the base class.
 * entrySet, keySet and values are all served by one MapCollections helper, which is created on
 * first use and then shared.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends CompactArrayMap<K, V> implements Map<K, V>
{
    // Member Variables
    MapCollections<K, V> mCollections;

    // Constructors
    public ArrayMap()
    {
    }

    public ArrayMap(int i)
    {
        super(i);
    }

    // Methods
    private MapCollections<K, V> getCollection()
    {
        // Created lazily and then kept, so every later view call gets its views from the same
        // helper over this map.
        if(mCollections == null)
            mCollections = new ArrayMapCollection(this);
        return mCollections;
    }

    public void putAll(Map<? extends K, ? extends V> map)
    {
        // Grows once, for the case where no incoming key already exists: for example, size 3 plus
        // 5 incoming entries reserves room for 8 before any put.
        ensureCapacity(size + map.size());
        K k;
        V v;
        // put runs in the loop's update clause, after the body has read the key and value of the
        // current entry.
        for(Iterator<?> iterator = map.entrySet().iterator(); iterator.hasNext(); put(k, v))
        {
            Entry<? extends K, ? extends V> entry = (Entry<? extends K, ? extends V>)iterator.next();
            k = entry.getKey();
            v = entry.getValue();
        }
    }

    public boolean retainAll(Collection<?> collection)
    {
        // Keeps only the keys found in the given collection; the shared MapCollections helper does
        // the work on this map.
        return MapCollections.retainAllKeys(this, collection);
    }

    public Set<Entry<K, V>> entrySet()
    {
        return getCollection().entrySet();
    }

    public Set<K> keySet()
    {
        return getCollection().keySet();
    }

    public Collection<V> values()
    {
        return getCollection().values();
    }
}
