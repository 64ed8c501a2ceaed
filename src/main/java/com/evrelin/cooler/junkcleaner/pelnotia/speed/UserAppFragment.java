/*
 * onCreateView binds the views, attaches an adapter over the apps list and starts LoadAppsTask.
 * The task's worker gathers apps and usage into its own collections. Its main-thread callback
 * copies them into the fragment, sets loaded and calls showApps. After that, onResume prunes
 * uninstalled apps, and each sort choice re-sorts the list in place. apps and usageTimes are
 * shared with the adapter and the comparator, so they are only changed in place and the adapter is
 * told through notifyDataSetChanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The uninstall tab of the app manager: the user's apps with their sizes and install dates, a sort
 * menu (date, size, frequency of use), the total size, and uninstall of the checked apps through
 * the system's ACTION_DELETE screen. Apps gone when the tab comes back are dropped from the list.
 */
public class UserAppFragment extends Fragment implements View.OnClickListener {
    /**
     * These values also index the sort-name array in showApps, so their order must stay 0, 1, 2.
     */
    static final int SORT_DATE = 0;
    static final int SORT_SIZE = 1;
    static final int SORT_FREQUENCY = 2;

    /**
     * This is the same list the adapter shows; it is changed in place and never replaced.
     */
    private final List<JunkFileInfo> apps = new ArrayList<>();
    /** Foreground time of each package over the last month, for the frequency sort. */
    private final Map<String, Long> usageTimes = new HashMap<>();
    /**
     * Size order applies until the user picks another.
     */
    private int sortType = SORT_SIZE;
    private CleanItemAdapter adapter;
    private ListView listView;
    private TextView totalSizeText;
    private TextView sortText;
    private View contentView;
    private View emptyView;
    private View loadingView;
    private ImageView loadingIcon;
    private PopupWindow sortMenu;
    /**
     * False until LoadAppsTask's callback fills the list; onResume skips pruning before then.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_app_uninstall, container, false);
        listView = root.findViewById(R.id.fragment_app_uninstall_listview);
        totalSizeText = root.findViewById(R.id.fragment_app_uninstall_total_size);
        sortText = root.findViewById(R.id.fragment_app_uninstall_sort);
        contentView = root.findViewById(R.id.fragment_app_uninstall_content_bar);
        emptyView = root.findViewById(R.id.app_manage_empty_view);
        loadingView = root.findViewById(R.id.app_manage_loading_content);
        loadingIcon = root.findViewById(R.id.app_manage_loading_bg);
        // Spins until showApps clears it.
        loadingIcon.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.loading_rotate));
        root.findViewById(R.id.fragment_app_uninstall_sort_bt).setOnClickListener(this);
        root.findViewById(R.id.fragment_app_uninstall_button_view).findViewById(R.id.main_button)
                .setOnClickListener(this);
        adapter = new CleanItemAdapter(getActivity(), apps);
        listView.setAdapter(adapter);
        // The task gets the application context for its reads; its callback checks that the
        // fragment is still attached before touching views.
        TaskScheduler.execute(new LoadAppsTask(this, getActivity().getApplicationContext()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume also follows the system uninstall screen, so apps removed there leave the list.
        if (loaded) {
            dropRemovedApps();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_app_uninstall_sort_bt) {
            showSortMenu(view);
        } else if (id == R.id.main_button) {
            uninstallSelected();
        } else {
            // Any other id comes from the sort menu; an unknown id keeps sortType but still closes
            // the menu and re-sorts.
            if (id == R.id.menu_app_sort_date) {
                sortType = SORT_DATE;
            } else if (id == R.id.menu_app_sort_size) {
                sortType = SORT_SIZE;
            } else if (id == R.id.menu_app_sort_frequency) {
                sortType = SORT_FREQUENCY;
            }
            // sortMenu is set at this point, since the menu items get this listener only in
            // showSortMenu.
            sortMenu.dismiss();
            showApps();
        }
    }

    private void showSortMenu(View anchor) {
        View menu = LayoutInflater.from(getActivity()).inflate(R.layout.popup_app_sort, null);
        menu.findViewById(R.id.menu_app_sort_date).setOnClickListener(this);
        menu.findViewById(R.id.menu_app_sort_size).setOnClickListener(this);
        menu.findViewById(R.id.menu_app_sort_frequency).setOnClickListener(this);
        // Focusable, with a transparent background and outside touch enabled, so a tap outside
        // closes it.
        sortMenu = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortMenu.setOutsideTouchable(true);
        sortMenu.showAsDropDown(anchor);
    }

    /**
     * Opens the system uninstall screen for each checked app, or asks the user to check one.
     */
    private void uninstallSelected() {
        int count = 0;
        for (JunkFileInfo app : apps) {
            if (app.isSelected()) {
                count++;
                // The title holds the package name, giving "package:" plus the package. One
                // uninstall screen is started for each checked app, back to back.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getTitle())));
                // The path holds the app's label.
                UiAnalyticsReporter.reportAppManageUninstall(getActivity(), app.getPath(), app.getTitle());
            }
        }
        if (count == 0) {
            Toast.makeText(getActivity(), R.string.apps_uninstall_none_checked, Toast.LENGTH_SHORT).show();
        }
    }

    private void dropRemovedApps() {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean changed = false;
        // Iterator.remove drops entries without a ConcurrentModificationException.
        for (Iterator<JunkFileInfo> it = apps.iterator(); it.hasNext(); ) {
            try {
                // A NameNotFoundException means the package is no longer installed.
                packageManager.getPackageInfo(it.next().getTitle(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                it.remove();
                changed = true;
            }
        }
        // Re-sorts and redraws only when something was dropped.
        if (changed) {
            showApps();
        }
    }

    /**
     * Sorts the list by the chosen order and shows it with its total size.
     */
    void showApps() {
        // Sorts in place on each call, so the adapter sees the new order.
        Collections.sort(apps, comparator(sortType, usageTimes));
        long total = 0;
        for (JunkFileInfo app : apps) {
            // cacheSize holds each app's total bytes, so this is the size of all the listed apps.
            total += app.getCacheSize();
        }
        totalSizeText.setText(getString(R.string.apps_uninstall_total, SizeFormatter.format(total)));
        int[] sortNames = {R.string.apps_sort_by_date, R.string.apps_sort_by_size, R.string.apps_sort_by_frequency};
        // sortType is only ever set to one of the three constants, which keeps this index in
        // range.
        sortText.setText(sortNames[sortType]);
        loadingIcon.clearAnimation();
        loadingView.setVisibility(View.GONE);
        // The content bar and the empty view swap depending on whether any app is listed.
        contentView.setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Newest install first for date, largest first for size, least used first for frequency.
     * Each app is a JunkFileInfo whose title is the package, path the label, size the install
     * time and cache size the bytes it takes.
     */
    static Comparator<JunkFileInfo> comparator(int sortType, final Map<String, Long> usageTimes) {
        if (sortType == SORT_DATE) {
            // size holds the install time, and comparing b to a gives descending order, so an
            // install time of 2000 sorts before 1000.
            return (a, b) -> Long.compare(b.getSize(), a.getSize());
        }
        if (sortType == SORT_FREQUENCY) {
            // Ascending foreground time; apps with no usage record count as 0 and come first.
            return (a, b) -> Long.compare(usage(usageTimes, a), usage(usageTimes, b));
        }
        // Also the fallback for any other value; e.g. 300 MB sorts before 20 MB.
        return (a, b) -> Long.compare(b.getCacheSize(), a.getCacheSize());
    }

    private static long usage(Map<String, Long> usageTimes, JunkFileInfo app) {
        Long time = usageTimes.get(app.getTitle());
        // Guards the unboxing when an entry is missing.
        return time == null ? 0 : time;
    }

    /**
     * Reads the installed user apps, their sizes and their use on a worker, then shows them.
     */
    static class LoadAppsTask extends BackgroundTask {
        private final UserAppFragment fragment;
        private final Context context;
        /**
         * Filled on the worker and copied into the fragment only in callback, so the fragment's
         * own collections are touched on the main thread alone.
         */
        private final List<JunkFileInfo> found = new ArrayList<>();
        private final Map<String, Long> times = new HashMap<>();

        LoadAppsTask(UserAppFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public void execute() {
            PackageManager packageManager = context.getPackageManager();
            for (PackageInfo info : packageManager.getInstalledPackages(0)) {
                ApplicationInfo app = info.applicationInfo;
                // Skips packages without application info, system apps, and this app itself.
                if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || app.packageName.equals(context.getPackageName())) {
                    continue;
                }
                String label = app.loadLabel(packageManager).toString();
                found.add(new JunkFileInfo(app.packageName, label, info.firstInstallTime, appSize(app)));
            }
            UsageStatsManager usageStatsManager =
                    (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // 30L keeps the month's 2,592,000,000 ms in long arithmetic; as an int it would
            // overflow.
            Map<String, UsageStats> stats = usageStatsManager == null ? null
                    : usageStatsManager.queryAndAggregateUsageStats(now - 30L * 24 * 3600 * 1000, now);
            // A missing service or a null result leaves times empty, so every app counts as
            // unused.
            if (stats != null) {
                for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
                    // Foreground time in milliseconds, summed per package across the window.
                    times.put(entry.getKey(), entry.getValue().getTotalTimeInForeground());
                }
            }
        }

        /**
         * Code, data and cache bytes from the storage stats, or the APK's size where those can't
         * be read.
         */
        private long appSize(ApplicationInfo app) {
            try {
                StorageStatsManager storageStats =
                        (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                // Stats for this user on the default internal volume.
                StorageStats stats = storageStats.queryStatsForPackage(StorageManager.UUID_DEFAULT,
                        app.packageName, Process.myUserHandle());
                return stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
            } catch (Exception e) {
                // Any exception falls back to the APK file's length; an app with no source dir
                // gives 0.
                return app.sourceDir == null ? 0 : new File(app.sourceDir).length();
            }
        }

        @Override
        public void callback(Exception e) {
            // The error is logged, but whatever was found before it is still shown.
            if (e != null) {
                Logger.e("UI.AppUninstall", String.valueOf(e.getMessage()));
            }
            // A detached fragment or a destroyed view gets nothing, since showApps writes to
            // views.
            if (fragment.getActivity() == null || fragment.getView() == null) {
                return;
            }
            fragment.apps.clear();
            fragment.apps.addAll(found);
            // Merged without clearing, so earlier entries for other packages stay.
            fragment.usageTimes.putAll(times);
            // From now on, onResume prunes removed apps.
            fragment.loaded = true;
            fragment.showApps();
        }
    }
}
