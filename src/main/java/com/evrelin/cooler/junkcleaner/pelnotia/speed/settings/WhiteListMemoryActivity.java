/*
 * Same layout and flow as the cache ignore list, but the records come from the database. load
 * opens it through DatabaseManager, reads every row with WhiteListDao and closes it again, then
 * fills the adapter with each record's name in the same order. A tap removes the record's package
 * through ItemStore, and load reads the database again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DatabaseManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemStore;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryRecord;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.WhiteListDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory whitelist: the apps boosting leaves running; tapping one takes it off the list.
 */
public class WhiteListMemoryActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
    /**
     * Kept in the adapter's row order, so a tapped position indexes its record here.
     */
    private final List<MemoryRecord> records = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_white_list);
        setHeaderTitle(R.string.card_memory_white_list_title);
        getHeaderActionView().setVisibility(View.GONE);
        ListView list = (ListView) findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.message));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        load();
    }

    private void load() {
        records.clear();
        DatabaseManager databases = DatabaseManager.getInstance(this);
        // open sits inside the try, so close runs whether open or the query fails; records then
        // stays empty and the exception propagates.
        try {
            SQLiteDatabase db = databases.open();
            records.addAll(WhiteListDao.queryAll(db));
        } finally {
            databases.close();
        }
        adapter.clear();
        for (MemoryRecord record : records) {
            // Only the name is shown, so two entries with the same name look alike although their
            // package names differ.
            adapter.add(record.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The package name is read before load clears records, keeping the position and its record
        // in step.
        ItemStore.removeItem(this, records.get(position).getPackageName());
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
