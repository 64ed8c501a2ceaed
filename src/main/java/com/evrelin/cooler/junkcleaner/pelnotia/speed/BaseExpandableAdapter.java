/*
 * Keeps a reference to the expandable list it feeds so that header views can reflect each group's
 * expanded state; setListView should be called once the adapter is attached.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;

/**
 * Base of the expandable result adapters: it knows the PinnedExpandableListView showing it and
 * gives that list the view of a pinned group header (by default the group's own view).
 */
public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {
    private PinnedExpandableListView listView;

    public void setListView(PinnedExpandableListView listView) {
        this.listView = listView;
    }

    public PinnedExpandableListView getListView() {
        return listView;
    }

    public View getHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        return createGroupView(groupPosition, convertView, parent);
    }

    public View createGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // With no list set, every group is drawn as collapsed.
        return getGroupView(groupPosition, listView != null && listView.isGroupExpanded(groupPosition), convertView, parent);
    }
}
