/*
 * Callback for a selection change in the junk list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface OnGroupChangedListener {

    void onGroupChanged(int groupIndex);
}
