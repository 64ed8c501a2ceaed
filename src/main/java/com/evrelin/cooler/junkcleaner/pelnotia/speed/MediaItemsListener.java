/*
 * Told the type index after MediaCleanAdapter changes that type's selection.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface MediaItemsListener {
  void onGroupAction(int type);
}
