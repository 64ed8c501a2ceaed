/*
 * Stops the disk-clean junk list from reacting to group clicks while cleaning is in progress.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ExpandableListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final DiskCleanActivity activity;

    public DiskCleanGroupClickListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // Returning true marks the click as handled, so the list neither expands nor collapses the
        // group; returning false when not cleaning lets the default toggle happen.
        return DiskCleanActivity.isCleaning(this.activity);
    }
}
