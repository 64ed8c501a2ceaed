package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

// Collection view over an ItemBuffer; map-specific operations are unsupported.
class ArrayListView
  extends MapCollections
{
  final ItemBuffer list;
  
  ArrayListView(ItemBuffer paramItemBuffer)
  {
    this.list = paramItemBuffer;
  }
  
  @Override
  protected void colClear()
  {
    this.list.clear();
  }
  
  /**
   * The second index is ignored: key and value are the same element.
   */
  @Override
  protected Object colGetEntry(int paramInt1, int paramInt2)
  {
    // Reads the backing array directly, so the index must be below count.
    return this.list.array[paramInt1];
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
  
  /**
   * Keys and values are the same elements, so both lookups use indexOf.
   */
  @Override
  protected int colIndexOfKey(Object paramObject)
  {
    return this.list.indexOf(paramObject);
  }
  
  @Override
  protected int colIndexOfValue(Object paramObject)
  {
    return this.list.indexOf(paramObject);
  }
  
  @Override
  protected void colPut(Object paramObject1, Object paramObject2)
  {
    // Only the key is stored; the value argument is dropped.
    this.list.add(paramObject1);
  }
  
  @Override
  protected void colRemoveAt(int paramInt)
  {
    this.list.removeAt(paramInt);
  }
  
  @Override
  protected Object colSetValue(int paramInt, Object paramObject)
  {
    throw new UnsupportedOperationException("not a map");
  }
}
