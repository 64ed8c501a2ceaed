/*
 * Shows the list of apps found to hold junk and opens a per-app media cleaning screen when one is
 * picked. onCreate sets up the toolbar, the list and a spinning loading icon, then initAdapter
 * binds the adapter and starts a scan on the PelnoTiaManager singleton with a PelnoTiaScanListener
 * that wraps this activity. addApps fills appList, and updateVisibility swaps between the list and
 * the empty view. Tapping a row calls openAppMedia, which starts AppMediaCleanActivity for a
 * result. A result code of 1, which that screen sets after a clean, closes this screen too.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelnotia.evrelin.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.PelnoTiaManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PelnoTiaScanListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppJunkInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppListAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppListCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AppCleanerActivity extends BaseActivity2 implements AppListCallback {
    private AppListAdapter adapter;
    /**
     * Starts non-null and only grows through addApps; openAppMedia reads it by the position the
     * adapter reports, so adapter rows must follow this list's order.
     */
    private List<AppJunkInfo> appList = new ArrayList<>();
    private Context context;
    private View emptyView;
    private ImageView iconView;
    private View loadingView;
    protected LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        // FLAG_HARDWARE_ACCELERATED exists only from Honeycomb on, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Hardware acceleration flag
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_app_cleaner);
        getToolbarActionView().setVisibility(View.GONE);
        getToolbar().setBackgroundColor(getResources().getColor(2131034242));
        setToolbarTitle(this.context.getResources().getString(2131558458));
        initViews();
        initAdapter();
    }

    private void initViews() {
        this.recyclerView = (RecyclerView) findViewById(2131231575);
        // With no item animator, rows change in place without the default add, remove or move
        // animations.
        this.recyclerView.setItemAnimator(null);
        this.mLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(this.mLayoutManager);
        this.iconView = (ImageView) findViewById(2131230833);
        this.loadingView = findViewById(2131230834);
        this.emptyView = findViewById(2131230832);
        // The icon keeps spinning until other code clears its animation; nothing in this class
        // stops it.
        this.iconView.startAnimation(AnimationUtils.loadAnimation(this.context,
                R.anim.loading_rotate));
    }

    private void initAdapter() {
        this.adapter = new AppListAdapter(this.context);
        this.adapter.setListener(this);
        this.recyclerView.setAdapter(this.adapter);
        // The adapter is attached before the scan starts, so results the listener delivers have an
        // adapter to go to.
        PelnoTiaManager.INSTANCE.get().scan(new PelnoTiaScanListener(this));
    }

    private void updateVisibility() {
        // A null or empty list shows the empty view, so an app-free scan result leaves only the
        // empty view visible.
        if (this.appList != null && !this.appList.isEmpty()) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleAction() {
    }

    /**
     * Appends to appList without clearing it, so calling this twice lists the same apps twice.
     * The selected package, when there is one, is placed first.
     */
    public void addApps(List<AppJunkInfo> list) {
        String excludedPackage = PelnoTiaManager.INSTANCE.get().getSelectedPackage();
        if (!TextUtils.isEmpty(excludedPackage)) {
            // Example with selected package "b" and input [a, b, c]: a gives [a], b is inserted at
            // 0 giving [b, a], and c is appended giving [b, a, c]. If several entries match, the
            // last one ends up first.
            int i = 0;
            while (i < list.size()) {
                // The matching package is placed first
                if (excludedPackage.equals(list.get(i).getPackageName())) {
                    this.appList.add(0, list.get(i));
                } else {
                    this.appList.add(list.get(i));
                }
                i++;
            }
        } else {
            this.appList.addAll(list);
        }
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void openAppMedia(int i) {
        // The index must be valid in appList, or get throws IndexOutOfBoundsException before
        // anything starts. The name and package go as extras that AppMediaCleanActivity reads back
        // under the same keys.
        Intent intent = new Intent(this.context, AppMediaCleanActivity.class);
        String appName = this.appList.get(i).getAppName();
        String packageName = this.appList.get(i).getPackageName();
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        startActivityForResult(intent, 0);
        UiAnalyticsReporter.reportAppCleanerCleanReviewButton(this.context, appName, this.appList.get(i).getTotalSize());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // AppMediaCleanActivity calls setResult(1) just before it finishes after a clean, so this
        // list closes instead of showing pre-clean data. Any other result code keeps it open.
        if (resultCode == 1) {
            finish();
        }
    }

    /**
     * Static accessors let helper classes such as PelnoTiaScanListener reach private fields and
     * methods.
     */
    public static ImageView getIconView(AppCleanerActivity appCleanerActivity) {
        return appCleanerActivity.iconView;
    }

    public static View getLoadingView(AppCleanerActivity appCleanerActivity) {
        return appCleanerActivity.loadingView;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in addApps and
     * openAppMedia.
     */
    public static List getAppList(AppCleanerActivity appCleanerActivity) {
        return appCleanerActivity.appList;
    }

    public static AppListAdapter getAdapter(AppCleanerActivity appCleanerActivity) {
        return appCleanerActivity.adapter;
    }

    public static void requestUpdateVisibility(AppCleanerActivity appCleanerActivity) {
        appCleanerActivity.updateVisibility();
    }
}
