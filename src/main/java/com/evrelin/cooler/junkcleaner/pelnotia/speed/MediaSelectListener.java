/*
 * Told the type index when a MediaCleanAdapter bottom row is tapped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface MediaSelectListener {
  void onToggle(int position);
}
