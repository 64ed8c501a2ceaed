/*
 * Shows the installed apps that are not system apps and are not yet on the memory white list, and
 * writes the app the user picks into the white-list database table. onCreate builds the views,
 * reads the current white list from the launching intent's "list" extra, and then filters the
 * package manager's installed apps against it. The activity is handed to the list adapter only
 * after both lists exist. The adapter reaches the lists and the save action through the static
 * accessors.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppListAdapter2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DatabaseManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.WhiteListDao;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryRecord;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import java.util.ArrayList;
import java.util.Iterator;

public class WhiteListMemoryAddActivity extends BaseActivity2 {

    private ListView listView;
    /**
     * White-list entries passed in by the caller; only their package names are used here, to
     * filter the installed apps.
     */
    private ArrayList<MemoryRecord> whiteListItems;
    /**
     * Candidates shown in the list: installed apps without FLAG_SYSTEM whose package is not
     * already white-listed.
     */
    private ArrayList<MemoryRecord> installedItems;

    // Accessors used by the list adapter
    public static ArrayList getInstalledItems(WhiteListMemoryAddActivity activity) {
        return activity.installedItems;
    }

    public static void saveToWhiteList(WhiteListMemoryAddActivity activity, MemoryRecord record) {
        activity.addToWhiteList(record);
    }

    public static ArrayList getWhiteListItems(WhiteListMemoryAddActivity activity) {
        return activity.whiteListItems;
    }

    @Override
    public void onTitleAction() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131362014);
        initViews();
    }

    private void initViews() {
        setTitleText(2131559093);
        getRightView().setVisibility(View.GONE);
        this.listView = (ListView) findViewById(R.id.list);

        try {
            // If the intent has no extras, or the value is not an ArrayList, the exception lands
            // in the catch. The screen then starts with an empty white list, so every non-system
            // app is offered.
            this.whiteListItems = (ArrayList) getIntent().getExtras().getSerializable("list");
        } catch (Exception e) {
            this.whiteListItems = new ArrayList();
        }

        loadInstalledApps();
    }

    private void loadInstalledApps() {
        // Package names are gathered first so that each installed app can be tested with contains,
        // which is a linear scan of this list for each app.
        ArrayList<String> whiteListPackages = new ArrayList();
        Iterator it = this.whiteListItems.iterator();
        while (it.hasNext()) {
            whiteListPackages.add(((MemoryRecord) it.next()).getPackageName());
        }
        this.installedItems = new ArrayList();
        Iterator appIterator = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();
        while (appIterator.hasNext()) {
            ApplicationInfo packageInfo = (ApplicationInfo) appIterator.next();
            // Skip system apps and apps already on the white list
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !whiteListPackages.contains(packageInfo.packageName)) {
                this.installedItems.add(new MemoryRecord(0, packageInfo.packageName, packageInfo.loadLabel(getPackageManager()).toString()));
            }
        }
        // Attached only after installedItems is filled, because the adapter reads that list
        // through getInstalledItems.
        this.listView.setAdapter(new AppListAdapter2(this));
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    private void addToWhiteList(MemoryRecord record) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
            // The contains check keeps a package from being inserted twice. Only the database is
            // written; whiteListItems and installedItems stay as they are.
            if (!WhiteListDao.contains(database, record.getPackageName())) {
                WhiteListDao.insert(database, record);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no sign that the insert did
            // not happen.
            e.printStackTrace();
        } finally {
            // Closing in finally balances openDatabase even when the lookup or the insert throws.
            DatabaseManager.getInstance(this).closeDatabase();
        }
    }

}
