/*
 * Shows scan results, each carrying an ApkStatus, in a pinned expandable list grouped by status,
 * and deletes the ones the user selects. onCreateView binds the views and schedules a JunkScanner,
 * whose JunkScanCallback replaces foundItems and triggers showResults. showResults rebuilds the
 * parallel groups and groupedItems lists and hands them to ApkCacheAdapter. Adapter callbacks set
 * pendingItem or remove items, onResume rechecks pendingItem, and deleteSelected removes the
 * chosen files and redraws. The permission banner is refreshed on each resume and after each auth
 * result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CleanResultFragment extends Fragment {
    private View progressView;
    private View listContainer;
    private View emptyView;
    private ImageView loadingIcon;

    private ApkCacheAdapter groupAdapter;
    private PinnedExpandableListView expandableList;
    private Button cleanButton;

    private View permissionView;

    /**
     * Item the adapter last reported through ItemSelectionListener; onResume checks it and then
     * clears it.
     */
    CleanItem pendingItem;
    /**
     * Shared by the adapter and PermissionClickListener; each auth answer refreshes the permission
     * banner.
     */
    AuthCallback authCallback;

    /**
     * Current scan results, replaced wholesale by JunkScanCallback and shrunk by deleteSelected,
     * ItemRemovalListener or onResume.
     */
    List<CleanItem> foundItems = new ArrayList();
    /**
     * groups and groupedItems are parallel: entry i of groupedItems holds the items of group i,
     * and every showResults rebuilds both.
     */
    private List<CleanGroup> groups = new ArrayList();
    private List<List<CleanItem>> groupedItems = new ArrayList();

    /**
     * Created with the fragment so startScan can pass it to the scanner.
     */
    private MemoryScanListener scanCallback = new JunkScanCallback(this);

    public CleanResultFragment() {
    }

    // Lets the scan callback refresh the private result view.
    static void deliverResults(CleanResultFragment fragment, List list) {
        fragment.showResults(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_apk_manage, container, false);
        bindViews(root);

        // A scan starts on every view creation, so each new view shows fresh results.
        startScan();
        return root;
    }

    private void bindViews(View root) {
        this.expandableList = (PinnedExpandableListView)root.findViewById(2131231225);
        this.listContainer = root.findViewById(2131231224);
        this.cleanButton = (Button)root.findViewById(2131231370);
        this.loadingIcon = (ImageView)root.findViewById(2131230833);
        this.progressView = root.findViewById(2131230834);
        this.emptyView = root.findViewById(2131230791);
        this.cleanButton.setText(2131558678);
        this.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.loading_rotate));
        // ItemSelectionListener records pendingItem; ItemRemovalListener drops items from
        // foundItems.
        this.groupAdapter = new ApkCacheAdapter(this.getActivity(), new ItemSelectionListener(this));
        this.groupAdapter.setSelectListener(new ItemRemovalListener(this));
        this.expandableList.setAdapter(this.groupAdapter);
        this.cleanButton.setOnClickListener(new DeleteClickListener(this));

        permissionView = root.findViewById(2131231334);
        authCallback = new ScanStateChangeListener(this);
        groupAdapter.setAuthCallback(authCallback);
    }

    final void updatePermissionView() {
        if(DocumentFileUtils.needsWritePermission(this.getActivity())) {
            // The prompt shows only when needsWritePermission is true and the user has not been
            // prompted yet.
            this.permissionView.setVisibility(!CleanPrefs.isPermissionPrompted() ? View.VISIBLE : View.GONE);
            // Tapping the banner opens the auth prompt, whose answer comes back through
            // authCallback and runs this method again.
            this.permissionView.setOnClickListener(new PermissionClickListener(this));
        }else {
            this.permissionView.setVisibility(View.GONE);
        }

    }

    public void onResume() {
        super.onResume();
        try {
            // pendingItem is checked on return; if its file at getPath2() is gone, the item is
            // dropped and the list redrawn.
            if(this.pendingItem != null) {
                File e = new File(this.pendingItem.getPath2());
                PackageInfo packageInfo;
                if(!e.exists()) {
                    this.foundItems.remove(this.pendingItem);
                    this.showResults(this.foundItems);
                    this.pendingItem = null;
                    return;
                }

                // getFilePath() is passed as the package name, and the item counts as installed
                // when the installed versionName equals its getTitle(). A NameNotFoundException
                // jumps past the clearing, so pendingItem is checked again on the next resume.
                packageInfo = this.getActivity().getPackageManager().getPackageInfo(this.pendingItem.getFilePath(), 0);
                if(packageInfo != null && packageInfo.versionName.equals(this.pendingItem.getTitle())) {
                    this.pendingItem.setApkStatus(ApkStatus.APK_STATUS_INSTALLED);
                    this.showResults(this.foundItems);
                }

                this.pendingItem = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Runs on every resume, including after a failed package lookup.
        this.updatePermissionView();

    }

    private void startScan() {
        // The list stays hidden until showResults runs.
        this.listContainer.setVisibility(View.GONE);
        JunkScanner scanner = new JunkScanner(AppContext.getContext(), this.scanCallback);
        scanner.setPathResolver(new ScanPathResolver(ScanSchema.All));
        // The scan runs through TaskScheduler, and its results come back through scanCallback.
        TaskScheduler.schedule(scanner);
    }

    private void showResults(List<CleanItem> apkItems) {
        // Always stops the spinner and rebuilds the groups from scratch, so calling it again after
        // a change is how the view gets refreshed.
        this.loadingIcon.clearAnimation();
        this.progressView.setVisibility(View.GONE);
        this.groups.clear();
        this.groupedItems.clear();
        // With no items, the empty view shows, the list hides, and the adapter gets the cleared
        // lists.
        if(apkItems.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.listContainer.setVisibility(View.GONE);
            this.groupAdapter.setData(false, this.groups, this.groupedItems);
        } else {
            List installedApks = this.filterByStatus(ApkStatus.APK_STATUS_INSTALLED, apkItems);
            List uninstalledApks = this.filterByStatus(ApkStatus.APK_STATUS_UNINSTALLED, apkItems);
            List newVersionApks = this.filterByStatus(ApkStatus.APK_STATUS_NEW_VERSION, apkItems);
            // Old-version and damaged items share one group. Groups are added in this fixed order
            // and empty ones are skipped, so group 0 is the first non-empty one; for example, with
            // no installed items it is the uninstalled group.
            ArrayList damagedApks = new ArrayList();
            damagedApks.addAll(this.filterByStatus(ApkStatus.APK_STATUS_OLD_VERSION, apkItems));
            damagedApks.addAll(this.filterByStatus(ApkStatus.APK_STATUS_DAMAGED, apkItems));
            this.addGroup(installedApks, this.getString(2131558475));
            this.addGroup(uninstalledApks, this.getString(2131558477));
            this.addGroup(newVersionApks, this.getString(2131558478));
            this.addGroup(damagedApks, this.getString(2131558476));
            this.groupAdapter.setData(false, this.groups, this.groupedItems);
            this.listContainer.setVisibility(View.VISIBLE);
            this.expandableList.expandGroup(0);
        }

    }

    private void addGroup(List<CleanItem> apkItems, String title) {
        // An empty list adds no group, which keeps groups and groupedItems the same length.
        if(apkItems.size() != 0) {
            CleanGroup group = new CleanGroup(0);
            group.setTitle(title);
            group.setSelected(false);
            group.setExpanded(false);
            long totalSize = 0L;
            Iterator iterator = apkItems.iterator();

            while(iterator.hasNext()) {
                CleanItem apkItem = (CleanItem)iterator.next();
                // Item sizes add up; for example, items of 1200 and 800 give a group size of 2000.
                totalSize += apkItem.getSize2();
                // setHidden takes each item's isAvailable value only while group.isAvailable() is
                // false.
                if(!group.isAvailable()) {
                    group.setHidden(apkItem.isAvailable());
                }
            }

            group.setSize(Long.valueOf(totalSize));
            GroupHelper.attach(group, apkItems);
            this.groups.add(group);
            this.groupedItems.add(apkItems);
        }
    }

    private List<CleanItem> filterByStatus(ApkStatus status, List<CleanItem> apkItems) {
        // Returns a new list of the items with exactly this status, in input order.
        ArrayList filtered = new ArrayList();
        Iterator iterator = apkItems.iterator();

        while(iterator.hasNext()) {
            CleanItem apkItem = (CleanItem)iterator.next();
            if(apkItem.getApkStatus() == status) {
                filtered.add(apkItem);
            }
        }

        return filtered;
    }

    final void deleteSelected() {
        // Selected items are collected first, so foundItems is not changed while it is being
        // iterated.
        ArrayList selectedItems = new ArrayList();
        Iterator iterator = this.foundItems.iterator();

        while(iterator.hasNext()) {
            CleanItem apkItem = (CleanItem)iterator.next();
            if(apkItem.isSelected()) {
                selectedItems.add(apkItem);
            }
        }

        if(selectedItems.size() == 0) {
            // With nothing selected there is only a toast: no redraw and no clean time.
            Toast.makeText(this.getActivity(), this.getString(2131558461), Toast.LENGTH_SHORT).show();
        } else {
            iterator = selectedItems.iterator();

            while(iterator.hasNext()) {
                CleanItem item = (CleanItem)iterator.next();
                UiAnalyticsReporter.reportAppManageApkDelete(this.getActivity(), item.getName2(), item.getFilePath());
                File file = new File(item.getPath2());
                // The item leaves foundItems whether or not the file existed or delete()
                // succeeded.
                if(file.exists()) {
                    file.delete();
                }

                this.foundItems.remove(item);
            }

            this.showResults(this.foundItems);
            // The last clean time is stored only when at least one item was processed.
            CleanPrefs.setLastCleanTime(System.currentTimeMillis());
        }

    }
}
