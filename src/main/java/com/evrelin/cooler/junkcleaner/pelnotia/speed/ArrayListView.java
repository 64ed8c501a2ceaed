/*
 * Lets an ItemBuffer be used through the MapCollections framework as a plain collection. Keys and
 * values are the same buffer elements, and index lookups, adds and removals go straight to the
 * buffer.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

// Collection view over an ItemBuffer; map-specific operations are unsupported.
class ArrayListView
  extends MapCollections
{
  final ItemBuffer list;
  
  ArrayListView(ItemBuffer buffer)
  {
    this.list = buffer;
  }
  
  @Override
  protected void colClear()
  {
    this.list.clear();
  }
  
  @Override
  protected Object colGetEntry(int index, int offset)
  {
    // The offset argument is ignored, so a key read and a value read at the same index return the
    // same element.
    return this.list.array[index];
  }
  
  @Override
  protected Map colGetMap()
  {
    throw new UnsupportedOperationException("not a map");
  }
  
  @Override
  protected int colGetSize()
  {
    return this.list.size;
  }
  
  @Override
  protected int colIndexOfKey(Object key)
  {
    // Keys and values share one lookup, because the buffer holds each element only once.
    return this.list.indexOf(key);
  }
  
  @Override
  protected int colIndexOfValue(Object value)
  {
    return this.list.indexOf(value);
  }
  
  @Override
  protected void colPut(Object key, Object value)
  {
    // Only the key is stored; the value argument is dropped.
    this.list.add(key);
  }
  
  @Override
  protected void colRemoveAt(int index)
  {
    this.list.removeAt(index);
  }
  
  @Override
  protected Object colSetValue(int index, Object value)
  {
    throw new UnsupportedOperationException("not a map");
  }
}
