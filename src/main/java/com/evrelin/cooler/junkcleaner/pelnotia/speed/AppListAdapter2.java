/*
 * A ListView adapter that reads the activity's installed-app list on every call instead of keeping
 * its own copy. Each row's Add button carries its MemoryRecord as the view tag. A click saves that
 * record through the activity, removes it from the same list and refreshes the rows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.WhiteListMemoryAddActivity;

import java.util.List;

/**
 * The rows of the memory-whitelist add screen: each installed app not yet on the whitelist, with
 * its icon, its name and an "Add" button that saves it to the whitelist and takes it off this list.
 */
public class AppListAdapter2 extends BaseAdapter implements View.OnClickListener {
    private final WhiteListMemoryAddActivity activity;

    public AppListAdapter2(WhiteListMemoryAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Every adapter method goes through here, so getCount and getView see a removal at once. The
     * returned list must be mutable for onClick's remove to work.
     */
    private List<MemoryRecord> items() {
        return WhiteListMemoryAddActivity.getInstalledItems(activity);
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field is refilled on each bind. The icon is cleared when the
        // package is gone, so a reused row never shows an old icon.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_whitelist_memory_add, parent, false);
        }
        MemoryRecord record = items().get(position);
        String packageName = record.getPackageName();
        ImageView icon = convertView.findViewById(R.id.whitelist_memory_add_list_item_icon);
        try {
            icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.whitelist_memory_add_list_item_name))
                .setText(SystemInfoProvider.getAppLabel(activity, packageName));
        View add = convertView.findViewById(R.id.whitelist_memory_add_list_item_add);
        // The tag is set again on each bind, so the button stays tied to the record now shown and
        // not to the one the reused row held before.
        add.setTag(record);
        add.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        MemoryRecord record = (MemoryRecord) v.getTag();
        WhiteListMemoryAddActivity.saveToWhiteList(activity, record);
        items().remove(record);
        notifyDataSetChanged();
    }
}
