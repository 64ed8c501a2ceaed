/*
 * Expandable list adapter over a list of AppEntry: the list is the only group, and each entry is a
 * child row. Each row ties its entry to its check box through the tag. onClick, the shared check
 * box listener, writes the new state back to the entry, recounts the whole list and reports the
 * count. setData swaps the list and redraws; the list is used as given, not copied.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The battery saver's list: one group, "n apps drawing power", holding a row per app with its
 * icon, name, share of the day's battery and a check box that selects it for stopping.
 */
public class ScanListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    /**
     * Told the number of selected apps whenever a row is ticked or unticked.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount);
    }

    private final Context context;
    private final OnSelectionChangedListener listener;
    /**
     * Starts empty, so the adapter shows nothing until setData is called.
     */
    private List<AppEntry> entries = new ArrayList<>();

    public ScanListAdapter(Context context, OnSelectionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The passed list is held as is, so later changes to it show up at the next redraw.
     */
    public void setData(List<AppEntry> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // An empty list shows no group at all, not an empty header.
        return entries.isEmpty() ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entries.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is the whole list.
        return entries;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entries.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and hasStableIds is false, so ids shift when the list changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_battery_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.battery_title_layout))
                .setText(context.getString(R.string.boost_battery_group_title, entries.size()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_battery_app, parent, false);
        }
        AppEntry entry = entries.get(childPosition);
        ImageView icon = convertView.findViewById(R.id.battery_item_icon);
        // An app uninstalled since the scan has no icon, so the row shows none instead of failing.
        try {
            icon.setImageDrawable(context.getPackageManager().getApplicationIcon(entry.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.battery_item_title)).setText(entry.getAppName());
        ((TextView) convertView.findViewById(R.id.battery_item_precent))
                .setText(String.format(Locale.US, "%.1f%%", entry.getPercent()));
        CheckBox check = convertView.findViewById(R.id.battery_item_status);
        check.setChecked(entry.isSelected());
        // Recycled rows get the tag and listener again, so a click always reaches the entry shown
        // now.
        check.setTag(entry);
        check.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        AppEntry entry = (AppEntry) v.getTag();
        // The check box has already toggled when the click arrives, so its state is the new
        // choice.
        entry.setSelected(((CheckBox) v).isChecked());
        // A full recount, instead of stepping the count up or down, keeps the number right
        // whatever order the clicks come in; for example, two of five ticked gives 2.
        int selected = 0;
        for (AppEntry each : entries) {
            if (each.isSelected()) {
                selected++;
            }
        }
        listener.onSelectionChanged(selected);
    }
}
