/*
 * Drives the junk flow on the shared DataManager, which can outlive this screen. If the manager is
 * already SCANNED, the result is shown at once; otherwise a scan starts. During the scan,
 * scanListener and the progress listener update the header and the growing group list. When the
 * scan finishes, showScanResult lists the groups with check marks and shows the footer button.
 * Clean sends one request per group and counts them down. The last one leads through the
 * completion listener and the removal listener to showSummary, which opens the result page. Static
 * accessors give the separate listener classes the fields they need.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthPrompt;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseMediaActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanResultCallbackStub;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanSessionState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanAuthClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanBooleanCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanCompletionListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanFinishCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanGroupClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanItemRemovedListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanProgressListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DiskCleanSizeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DocumentFileUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GroupHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HeightCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeListener2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.widget.ExpandLayout;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;
import com.talnero.cleansdk.service.callback.DeleteItem;
import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The junk-clean screen. It scans (through the shared DataManager) while the header counts the
 * junk found and the list shows each group as it is scanned; then it lists the groups with their
 * entries and check marks. "Clean" deletes the selected entries group by group, the cleaned groups
 * slide out, and the result page opens with the size freed. Entries on the SD card ask for the
 * SD-card grant before they can be selected.
 */
public class DiskCleanActivity extends BaseMediaActivity {
    /**
     * The shared manager from DataManager's getInstance. Scan state, groups, entries and
     * selections live there, not in this screen.
     */
    private GroupHelper controller;
    private CleanAdapter adapter;
    private PinnedExpandableListView listView;
    private TextView sizeView;
    private TextView unitView;
    private TextView statusView;
    private ProgressBar progressBar;
    private ExpandLayout footer;
    private Button cleanButton;
    private View authView;
    /**
     * elapsedTime is stamped when a scan starts.
     */
    private final CleanSessionState sessionState = new CleanSessionState(this, null);
    private final AuthCallback authCallback = new DiskCleanBooleanCallback(this);
    private final SizeListener2 sizeListener = new DiskCleanSizeListener(this);
    /**
     * Group types whose rows will slide out after cleaning, plus -1 for the clean requests
     * themselves.
     */
    private final Set<Integer> pendingHeights = new HashSet<>();
    /**
     * Groups shown during the scan, in arrival order, with no duplicates and no empty groups.
     */
    private final List<CleanGroup> scannedGroups = new ArrayList<>();
    /**
     * Set by startClean and cleared only by startScan. While true, a second clean is refused and
     * the button stays disabled.
     */
    private boolean cleaning;
    /**
     * Starts at the number of clean requests and drops by one in each request's onFinished.
     */
    private int pendingCleans;
    private long scannedSize;
    private long scannedCount;
    /**
     * Set through setTotalSize and read back by getScanSummary as the size the scan found.
     */
    private long totalSize;

    private final ProgressListener scanListener = new ProgressListener() {
        @Override
        public void onScanInfo(ScanInfo info) {
            // When the scan reports text, it becomes the status line.
            if (info != null && info.a() != null) {
                statusView.setText(info.a());
            }
            // The header follows the manager's running junk size on every update.
            showSize(controller.getJunkSize());
        }

        @Override
        public void onGroupScanned(int type, CleanGroup group) {
            // Repeated callbacks for the same group and groups with no entries never reach the
            // list. updateData's true marks the list as still scanning.
            if (!scannedGroups.contains(group) && group.getChildren() != null && !group.getChildren().isEmpty()) {
                scannedGroups.add(group);
                adapter.updateData(true, scannedGroups, null);
            }
            showSize(controller.getJunkSize());
        }

        @Override
        public void onScanFinished(List<CleanGroup> groups, List<List<CleanItem>> items) {
            showScanResult(DiskCleanActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_clean);
        sizeView = (TextView) findViewById(R.id.disk_clean_total_size);
        unitView = (TextView) findViewById(R.id.disk_clean_unit);
        statusView = (TextView) findViewById(R.id.disk_clean_behavior);
        progressBar = (ProgressBar) findViewById(R.id.disk_clean_scan_progress);
        listView = (PinnedExpandableListView) findViewById(R.id.disk_clean_listview);
        footer = (ExpandLayout) findViewById(R.id.footer_view);
        cleanButton = (Button) findViewById(R.id.footer_btn);
        authView = findViewById(R.id.disk_clean_white_tip);

        controller = DataManager.Companion.getInstance("DiskCleanActivity.onCreate");
        // Any change in a group's height recounts the selection shown on the button.
        adapter = new CleanAdapter(this, controller, new HeightCallback() {
            @Override
            public void onHeightChange(int groupPosition) {
                refreshSelection();
            }
        });
        adapter.setScanListener(new DiskCleanItemRemovedListener(this));
        adapter.setSelectListener(authCallback);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new DiskCleanGroupClickListener(this));
        authView.setOnClickListener(new DiskCleanAuthClickListener(this));
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClean();
            }
        });
        // The manager is shared, so this listener must be removed again in onDestroy.
        controller.addListener(scanListener);
        controller.setProgressListener(new DiskCleanProgressListener(this));
        showAuthTip();

        // A scan already finished on the shared manager is shown as it is, without rescanning.
        if (controller.getState() == CleanState.SCANNED) {
            showScanResult(this);
        } else {
            startScan();
        }
    }

    @Override
    protected void onDestroy() {
        // Without these calls, the shared manager would keep calling into a destroyed screen.
        controller.removeListener(scanListener);
        controller.setProgressListener(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 257 is the SD-card grant; 0 is the big-file chooser, whose selection is in the manager.
        if (requestCode == 257 && resultCode == RESULT_OK && data != null) {
            // The grant's tree URI goes to AuthPrompt. authCallback then hears the outcome.
            Uri treeUri = data.getData();
            AuthPrompt.processUriWithCallback(this, treeUri, authCallback);
        }
        // Any result from the chooser redraws the list and recounts the selection.
        if (requestCode == 0) {
            adapter.refreshUi();
            refreshSelection();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startScan() {
        // Clears the groups listed during a previous scan, so only groups from this scan appear.
        scannedGroups.clear();
        cleaning = false;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        statusView.setText(R.string.junk_scanning);
        footer.setVisibility(View.GONE);
        adapter.updateData(true, scannedGroups, null);
        showSize(0);
        // Start time of the scan, kept in the session state.
        sessionState.elapsedTime = System.currentTimeMillis();
        controller.startScan();
    }

    private void showSize(long size) {
        // A negative size shows as 0. A text like "12.5 MB" splits at the first space into "12.5"
        // and "MB". Text with no space, or with a space at index 0, goes whole into the size view
        // and leaves the unit empty.
        String text = SizeFormatter.format(Math.max(size, 0));
        int space = text.indexOf(' ');
        sizeView.setText(space > 0 ? text.substring(0, space) : text);
        unitView.setText(space > 0 ? text.substring(space + 1) : "");
    }

    /**
     * Shows the size selected for cleaning on the button, which is enabled only when something is.
     */
    private void refreshSelection() {
        long selected = DataManager.getSelectedSize(controller.groupItems);
        cleanButton.setText(getString(R.string.junk_clean_button) + " " + SizeFormatter.format(selected));
        // Even with something selected, the button stays off while a clean runs.
        cleanButton.setEnabled(selected > 0 && !cleaning);
    }

    /**
     * Deletes the selected entries of every group; each group is one clean request.
     */
    private void startClean() {
        if (cleaning) {
            return;
        }
        List<Integer> types = new ArrayList<>();
        List<List<CleanItem>> selections = new ArrayList<>();
        // groups and groupItems are parallel lists: index g of one matches index g of the other.
        for (int g = 0; g < controller.groups.size(); g++) {
            List<CleanItem> selected = new ArrayList<>();
            for (CleanItem item : controller.groupItems.get(g)) {
                // An entry is taken when it is selected itself or when any of its children is.
                if (item.isSelected() || hasSelectedChild(item)) {
                    selected.add(item);
                }
            }
            if (!selected.isEmpty()) {
                types.add(controller.groups.get(g).getType());
                selections.add(selected);
            }
        }
        // Nothing selected means nothing happens: no state changes and no requests are sent.
        if (types.isEmpty()) {
            return;
        }
        cleaning = true;
        cleanButton.setEnabled(false);
        statusView.setText(R.string.junk_cleaning);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        pendingCleans = types.size();
        // -1 stands for the clean requests themselves, so the summary waits for them as well as
        // for the groups sliding out.
        pendingHeights.add(-1);
        for (int i = 0; i < types.size(); i++) {
            final int type = types.get(i);
            // The group will be emptied only if every one of its entries is taken and each is
            // selected itself. Example: a group of 3 entries with all 3 selected counts; 3 taken
            // with one only through a child does not. Only such groups are awaited as slide-outs.
            final boolean wholeGroup = selections.get(i).size() == countEntries(type) && allSelected(selections.get(i));
            if (wholeGroup) {
                pendingHeights.add(type);
            }
            controller.clean(type, selections.get(i), new CleanResultCallbackStub() {
                @Override
                public void onItemDeleted(DeleteItem item) {
                }

                @Override
                public void onFinished() {
                    // Integer percent of requests done. With 4 requests, the first to finish sees
                    // pendingCleans 4 and gives 100*(4-4+1)/4 = 25. The last sees 1 and gives 100.
                    progressBar.setProgress(100 * (types.size() - pendingCleans + 1) / types.size());
                    if (wholeGroup) {
                        adapter.queueRemoval(type);
                    }
                    // The decrement comes first, so only the request that brings the count to 0
                    // starts completion.
                    if (--pendingCleans == 0) {
                        new DiskCleanCompletionListener(DiskCleanActivity.this).onConfirm();
                    }
                }
            });
        }
    }

    /**
     * Uses the first group with that type. 0 when there is none, and then wholeGroup is false,
     * since a selection is never empty.
     */
    private int countEntries(int type) {
        for (int g = 0; g < controller.groups.size(); g++) {
            if (controller.groups.get(g).getType() == type) {
                return controller.groupItems.get(g).size();
            }
        }
        return 0;
    }

    /**
     * Checks only the entries themselves, not their children.
     */
    private static boolean allSelected(List<CleanItem> items) {
        for (CleanItem item : items) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null children count as no selected child.
     */
    private static boolean hasSelectedChild(CleanItem item) {
        if (item.getChildren() != null) {
            for (JunkItem3 child : item.getChildren()) {
                if (child.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Accessors for the screen's helper classes.

    public static AuthCallback getAuthCallback(DiskCleanActivity activity) {
        return activity.authCallback;
    }

    /**
     * After the SD-card grant the list is redrawn, so entries on the card can be selected.
     */
    public static void resumeAfterAuth(DiskCleanActivity activity) {
        activity.showAuthTip();
        activity.adapter.refreshUi();
        activity.refreshSelection();
    }

    /** The SD-card tip shows while a removable volume lacks the grant. */
    private void showAuthTip() {
        // DocumentFileUtils decides whether a removable volume still needs the write grant.
        authView.setVisibility(DocumentFileUtils.needsWritePermission(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Every clean request is done: the clean is recorded, and the summary follows once the cleaned
     * groups have slid out.
     */
    public static void onCleanCompleted(DiskCleanActivity activity) {
        CleanPrefs.setLastCleanTime(System.currentTimeMillis());
        UiAnalyticsReporter.reportJunkCleanInterval(activity);
        // Passing -1 tells the removal listener that the requests are done, matching the -1
        // startClean put into pendingHeights.
        new DiskCleanItemRemovedListener(activity).onHeightChange(-1);
    }

    public static void onScanFailed(DiskCleanActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.statusView.setText(R.string.junk_found);
        // The list leaves scanning mode with no groups.
        activity.adapter.updateData(false, null, null);
    }

    public static CleanSessionState getSessionState(DiskCleanActivity activity) {
        return activity.sessionState;
    }

    public static DataManager getController(DiskCleanActivity activity) {
        return activity.controller;
    }

    /**
     * Lists the manager's groups and entries with their check marks, and the sizes.
     */
    public static void showScanResult(DiskCleanActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.statusView.setText(R.string.junk_found);
        activity.adapter.updateData(false, activity.controller.groups, activity.controller.groupItems);
        // The listener gets the total size of all entries the scan found.
        activity.sizeListener.onSizeChanged(DataManager.getTotalSize(activity.controller.groupItems));
        // The footer stays hidden if a clean is already running, so the button does not come back
        // mid-clean.
        activity.footer.setVisibility(activity.cleaning ? View.GONE : View.VISIBLE);
        activity.refreshSelection();
    }

    /**
     * After a clean the header shows the size freed.
     */
    public static void refreshResultPage(DiskCleanActivity activity) {
        // getSummary here is the size the clean freed.
        activity.showSize(activity.controller.getSummary());
        activity.statusView.setText(activity.getString(R.string.junk_result_freed,
                SizeFormatter.format(activity.controller.getSummary())));
    }

    public static boolean isCleaning(DiskCleanActivity activity) {
        return activity.cleaning;
    }

    public static Set<Integer> getPendingHeights(DiskCleanActivity activity) {
        return activity.pendingHeights;
    }

    public static ExpandLayout getFooter(DiskCleanActivity activity) {
        return activity.footer;
    }

    public static ProgressBar getProgressBar(DiskCleanActivity activity) {
        return activity.progressBar;
    }

    /** The size of junk the scan found. */
    public static long getScanSummary(DiskCleanActivity activity) {
        return activity.totalSize;
    }

    /**
     * Opens the result page with the size found and the size freed, then closes this screen.
     */
    public static void showSummary(DiskCleanActivity activity, long scanSummary, long cleanSummary) {
        // The finish callback is posted before the result page opens. The activity is named by
        // class string, not by class reference.
        TaskScheduler.post(new DiskCleanFinishCallback(activity));
        Intent intent = new Intent().setClassName(activity, "com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity");
        intent.putExtra("feedPageType", "result_page_1738");
        intent.putExtra("cleanSize", cleanSummary);
        // scanSize is the size found and cleanSize the size freed, as the caller passes them.
        intent.putExtra("scanSize", scanSummary);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void setScannedSize(DiskCleanActivity activity, long size) {
        activity.scannedSize = size;
    }

    public static long getScannedSize(DiskCleanActivity activity) {
        return activity.scannedSize;
    }

    public static void setScannedCount(DiskCleanActivity activity, long count) {
        activity.scannedCount = count;
    }

    public static long getScannedCount(DiskCleanActivity activity) {
        return activity.scannedCount;
    }

    public static void setScanPercent(DiskCleanActivity activity, int percent) {
        // The header shows the last size stored by setScannedSize.
        activity.showSize(activity.scannedSize);
    }

    public static void setCleanPercent(DiskCleanActivity activity, int percent) {
        // The clean progress percent goes straight to the bar.
        activity.progressBar.setProgress(percent);
    }

    public static void setTotalSize(DiskCleanActivity activity, long size) {
        activity.totalSize = size;
        // Stores the size for getScanSummary and shows it in the header.
        activity.showSize(size);
    }
}
