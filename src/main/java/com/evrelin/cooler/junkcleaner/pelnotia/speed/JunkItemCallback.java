/*
 * Events that media holders raise for one item of a type or for a whole type.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface JunkItemCallback {
  void onGroupRemoved(int type);

  void onChildRemoved(int type, CleanItem item);
}
