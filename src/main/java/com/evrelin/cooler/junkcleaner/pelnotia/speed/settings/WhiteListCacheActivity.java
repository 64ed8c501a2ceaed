/*
 * Keeps two lists in step: records holds the stored CleanRecord entries, and the adapter holds one
 * display string per record in the same order, so a list position indexes both. load rebuilds both
 * from ItemStore. A tap removes the tapped record's path from the store and reloads, so the screen
 * shows what the store holds after the change.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanRecord;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemStore;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk ignore list: each ignored entry with its path; tapping one takes it off the list, so
 * junk scans find it again.
 */
public class WhiteListCacheActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
    /**
     * Kept in the adapter's row order; onItemClick relies on this to map a tapped position to its
     * record.
     */
    private final List<CleanRecord> records = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_white_list);
        setHeaderTitle(R.string.card_clean_summary_title);
        getHeaderActionView().setVisibility(View.GONE);
        ListView list = (ListView) findViewById(R.id.list);
        // The message view shows in place of the list while the adapter is empty, for example
        // after the last entry is removed.
        list.setEmptyView(findViewById(R.id.message));
        // Backed by a new ArrayList because the adapter's clear and add need a mutable list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        load();
    }

    private void load() {
        // Both lists are cleared before refilling, so a reload never duplicates rows.
        records.clear();
        records.addAll(ItemStore.listItems(this));
        adapter.clear();
        for (CleanRecord record : records) {
            // Each row has two lines: the app name, then the path.
            adapter.add(record.getAppName() + "\n" + record.getPath());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path is read before load clears records, so the position still points at the tapped
        // record.
        ItemStore.removePath(this, records.get(position).getPath());
        load();
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void onTitleAction() {
    }
}
