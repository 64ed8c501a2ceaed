/*
 * Runs a battery-saver screen that checks for usage-stats access, scans apps, lists them and then
 * stops the ones the user selects. onCreate builds the views and asks for access if it is missing,
 * and onResume starts the scan once access exists and the list is still empty. showResult fills
 * the list and posts the next step, and startClean hands the chosen apps to
 * CleanitAccessibilityService or falls back to startFallbackClean. openResultPage finally passes
 * the sizes and save percent to CompleteActivity. The public static accessors let other classes
 * read and set this activity's private fields and run its private steps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.battery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EventTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppDetailsLauncher;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanListAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DialogLauncher;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanUiHandler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AccessibilityCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanThread;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanThread;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.RefreshRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanProgressListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PeriodicRefreshTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DialogResultListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UninstallDialogListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FadeAnimationListener2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CountAnimationListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ShowResultRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ButtonClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanTaskManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppSettingsHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ConfirmDialogFragment2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppEntry;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PackageUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PermissionUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.TotalSizeBar;

import java.util.ArrayList;
import java.util.List;

public class BatterySaverActivity extends BaseActivity {
    private PinnedExpandableListView listView;
    private ScanListAdapter adapter;
    private TextView sizeText;
    private FrameLayout animContainer;
    private ItemManager itemManager;
    /**
     * Scan results shown in the list. onResume only starts a scan while this is empty, and an
     * empty list makes showResult open the result page.
     */
    private List<AppEntry> items = new ArrayList();
    /**
     * Filled from itemManager in startClean and passed to the accessibility service and to both
     * clean flows.
     */
    private List<AppEntry> selectedItems = new ArrayList();
    /**
     * Size reported as cleaned; openResultPage sends the larger of this and scanSize as the scan
     * size.
     */
    private int cleanSize = 0;
    private int scanSize = 0;
    private int remainingSize = 0;
    private double savePercent = 0.0d;
    private String nextItemName = "";
    /**
     * Set when the accessibility service is off and its settings are opened, so the next onResume
     * shows a follow-up dialog once and then clears it.
     */
    private boolean pendingSettings = false;
    /**
     * Read in onResume; when set, and no scan is started there, the activity finishes on return.
     */
    private boolean finishOnResume = false;
    private final Handler uiHandler = new ScanUiHandler(this);
    View.OnClickListener clickListener = new ButtonClickListener(this);
    private Thread scanThread = new ScanThread(this);
    private Thread cleanThread = new CleanThread(this);
    private Runnable refreshRunnable = new RefreshRunnable(this);

    /**
     * Each static setter below stores the value on the given activity and returns that same value,
     * so a caller can use it inline.
     */
    public static double setSavePercent(BatterySaverActivity activity, double percent) {
        activity.savePercent = percent;
        return percent;
    }

    public static ItemManager getItemManager(BatterySaverActivity activity) {
        return activity.itemManager;
    }

    public static String setNextItemName(BatterySaverActivity activity, String name) {
        activity.nextItemName = name;
        return name;
    }

    public static List setItems(BatterySaverActivity activity, List items) {
        activity.items = items;
        return items;
    }

    public static void runUpdateCleanButton(BatterySaverActivity activity, int count) {
        activity.updateCleanButton(count);
    }

    public static boolean setPendingSettings(BatterySaverActivity activity, boolean pending) {
        activity.pendingSettings = pending;
        return pending;
    }

    public static int setCleanSize(BatterySaverActivity activity, int size) {
        activity.cleanSize = size;
        return size;
    }

    public static TextView getSizeText(BatterySaverActivity activity) {
        return activity.sizeText;
    }

    public static boolean setFinishOnResume(BatterySaverActivity activity, boolean finish) {
        activity.finishOnResume = finish;
        return finish;
    }

    public static List getItems(BatterySaverActivity activity) {
        return activity.items;
    }

    public static void runShowResult(BatterySaverActivity activity) {
        activity.showResult();
    }

    public static void runStartFallbackClean(BatterySaverActivity activity) {
        activity.startFallbackClean();
    }

    public static View getFooterView(BatterySaverActivity activity) {
        return activity.footerView;
    }

    public static View getSummaryView(BatterySaverActivity activity) {
        return activity.summaryView;
    }

    public static TotalSizeBar getTotalSizeBar(BatterySaverActivity activity) {
        return activity.totalSizeBar;
    }

    public static int getScanSize(BatterySaverActivity activity) {
        return activity.scanSize;
    }

    public static void runStartClean(BatterySaverActivity activity) {
        activity.startClean();
    }

    public static void runRestartActivity(BatterySaverActivity activity) {
        activity.restartActivity();
    }

    public static String getNextItemName(BatterySaverActivity activity) {
        return activity.nextItemName;
    }

    public static List getSelectedItems(BatterySaverActivity activity) {
        return activity.selectedItems;
    }

    public static Runnable getRefreshRunnable(BatterySaverActivity activity) {
        return activity.refreshRunnable;
    }

    public static Handler getUiHandler(BatterySaverActivity activity) {
        return activity.uiHandler;
    }

    public static double getSavePercent(BatterySaverActivity activity) {
        return activity.savePercent;
    }

    public static int getCleanSize(BatterySaverActivity activity) {
        return activity.cleanSize;
    }

    public static Thread getScanThread(BatterySaverActivity activity) {
        return activity.scanThread;
    }

    public static Thread getCleanThread(BatterySaverActivity activity) {
        return activity.cleanThread;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        // The event name matches the feedPageType extra that openResultPage sends to
        // CompleteActivity.
        EventTracker.logEvent("battery_result_page_1738", 0L, 0, 2);
    }

    private void initViews() {
        animContainer = (FrameLayout) findViewById(R.id.layout_start);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_nouse_header, (ViewGroup) null);
        // The inflated header is sized from the two battery_scan_anim dimensions and then centered
        // inside the start frame.
        animContainer.addView(contentView, new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.battery_scan_anim_width), getResources().getDimensionPixelSize(R.dimen.battery_scan_anim_height)));
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
        ImageView spinner = (ImageView) contentView.findViewById(R.id.blue_stick);
        sizeText = (TextView) findViewById(R.id.size_tv);

        // Show header
        getTitleBar().setVisibility(View.VISIBLE);
        getHeaderLayout().setVisibility(View.VISIBLE);
        getHeaderLayout().setBackgroundResource(R.drawable.bg_header_battery);
        getHeaderLayout().setOnClickListener(clickListener);

        // Setup title
        setHeaderTitle(getString(R.string.common_smartcharging));
        cleanButton.setBackgroundResource(R.drawable.bg_primary_all_corner_rounded_24dp);
        cleanButton.setTextColor(getResources().getColor(R.color.colorOnPrimary));
        statusView.setVisibility(View.GONE);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        footerView.setVisibility(View.GONE);
        // The size bar shows a status text and an empty unit, so its number appears without a
        // unit.
        totalSizeBar.setBehaviorText(R.string.battery_status_cooling);
        totalSizeBar.setUnitText("");

        // Clean button
        cleanButton.setOnClickListener(clickListener);

        // List
        listView = (PinnedExpandableListView) findViewById(R.id.list);
        listView.setVisibility(View.INVISIBLE);
        itemManager = ItemManager.Companion.getInstance();
        // The adapter is built here but only gets data in showResult; the list stays invisible
        // until then.
        adapter = new ScanListAdapter(this, new ScanProgressListener(this));

        // Start rotation animation
        RotateAnimation rotateAnim = new RotateAnimation(90.0f, 2160.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The spinner turns from 90 to 2160 degrees, that is 2070 degrees or 5.75 turns per 5400
        // ms cycle, and restarts forever with easing at both ends of each cycle.
        rotateAnim.setDuration(5400L);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator(this, null));
        spinner.startAnimation(rotateAnim);

        // Animate app icon containers with staggered start offsets
        ViewGroup container = (ViewGroup) contentView;
        // The last argument becomes each icon's start offset, so the four icons fade out in turn
        // at 300, 1200, 1500 and 2200 ms.
        startFadeAnimation(R.id.app4, container, 300L);
        startFadeAnimation(R.id.app3, container, 1200L);
        startFadeAnimation(R.id.app2, container, 1500L);
        startFadeAnimation(R.id.app1, container, 2200L);

        listView.setAdapter(adapter);
        // The permission dialog comes last, after the list and animations are set up, so the
        // screen is complete behind it.
        checkPermission();
    }

    private void startScan() {
        // PeriodicRefreshTask is handed to TaskScheduler with timing arguments of 0 and 1500 ms.
        TaskScheduler.schedule(new PeriodicRefreshTask(this), 0L, 1500L);
    }

    @Override
    public void onResume() {
        // Any scan task started for the settings round trip in startClean is reset and stopped
        // each time the screen returns.
        ScanTaskManager.getInstance(this).reset();
        ScanTaskManager.getInstance(this).stop();
        if (pendingSettings) {
            ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2();
            dialog.setResultListener(new DialogResultListener(this));
            DialogLauncher.show(this, dialog);
            pendingSettings = false;
        }
        // A scan starts only with usage access granted and no items yet. This keeps a return from
        // settings or from the result page from scanning again.
        if (PermissionUtils.hasUsageStatsPermission(this) && items.size() == 0) {
            startScan();
        } else if (finishOnResume) {
            finish();
        }
        // The base onResume runs last, after the dialog, scan or finish decision.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the image cache and resets the accessibility service's state when the screen goes
        // away.
        ImageLoader.getInstance().clearCache();
        CleanitAccessibilityService.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While CleanitAccessibilityService.state is 1, which startClean sets before opening
        // settings, Back returns true and the base class never sees it. Any other key, or Back in
        // another state, goes to super.onKeyDown.
        return keyCode == KeyEvent.KEYCODE_BACK && CleanitAccessibilityService.state == 1 || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 101 from an activity started here closes this screen; any other code
        // leaves it open.
        if (resultCode == 101) {
            finish();
        }
    }

    private void checkPermission() {
        // Shows the dialog only without usage-stats access; UninstallDialogListener handles the
        // cancel and settings buttons.
        if (!PermissionUtils.hasUsageStatsPermission(getApplicationContext())) {
            ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2();
            dialog.setResultListener(new UninstallDialogListener(this));
            Bundle args = new Bundle();
            String title = getString(R.string.need_reminder);
            args.putString("msg", getString(R.string.need_usage_access));
            args.putString("title", title);
            args.putString("btn1", getString(R.string.cancel));
            args.putString("btn2", getString(R.string.action_settings));
            // The two flags ask the dialog for large message text and a green confirm button.
            args.putBoolean("isLargeContentTextSize", true);
            args.putBoolean("isOKGreen", true);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "uninstall_app");
        }
    }

    private void startFadeAnimation(int viewId, ViewGroup container, long duration) {
        View view = container.findViewById(viewId);
        // Ids missing from the container are skipped, so no animation starts for them.
        if (view != null) {
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.boost_icon_fade_out);
            fadeOut.setStartOffset(duration);
            // FadeAnimationListener2 gets the view so it can act when that view's fade ends.
            fadeOut.setAnimationListener(new FadeAnimationListener2(this, view));
            view.startAnimation(fadeOut);
        }
    }

    private void showResult() {
        // Totals come from the shared ItemManager, not from the items list, and are cut to int.
        scanSize = (int) itemManager.getTotalSize();
        remainingSize = (int) itemManager.getRemainingSize();
        // itemManager's save percent is joined with "%" and placed in the memory_dup_speed_up_save
        // text.
        descriptionText.setText(getString(R.string.memory_dup_speed_up_save, new Object[]{itemManager.getSavePercent() + "%"}));

        // With no items the size text reads 0 and the result page opens, and the count animation
        // and list steps below still run with a count of 0.
        if (items.size() == 0) {
            sizeText.setText("0");
            openResultPage();
        }

        // Counts from 0 to the item count over 500 ms; for 6 items CountAnimationListener gets
        // values from 0 up to 6.
        ArrowAnimator animator = ArrowAnimator.ofInt(new int[]{0, items.size()});
        animator.setDuration(500L);
        animator.setListener(new CountAnimationListener(this));
        animator.start();
        adapter.setData(items);
        listView.setVisibility(View.VISIBLE);
        // ShowResultRunnable runs through postAction after the list is shown.
        postAction(new ShowResultRunnable(this));
    }

    private void startClean() {
        selectedItems = itemManager.getSelectedItems();
        CleanitAccessibilityService.getInstance().setPendingItems(selectedItems);
        nextItemName = CleanitAccessibilityService.getInstance().getNextItemName();

        // The accessibility path needs the system settings package and API 16 or higher; otherwise
        // the fallback clean runs.
        if (PackageUtils.isPackageInstalled(this, "com.android.settings") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            CleanitAccessibilityService.getInstance().setCallback(new AccessibilityCallback(this));
            // On API 17 exactly the list is emptied and showResult runs, so it opens the result
            // page at once without stopping any app.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
                items.clear();
                showResult();
                return;
            }

            // Without accessibility, its settings open, a scan task starts with an 8000 ms timeout and
            // pendingSettings is set, so onResume can show the follow-up dialog when the user
            // comes back.
            if (!AppDetailsLauncher.isAccessibilityEnabled(getApplicationContext())) {
                AppSettingsHelper.setPendingSettings(this, false);
                ScanTaskManager.getInstance(this).setTimeout(8000).start();
                pendingSettings = true;
            } else {
                // With accessibility on, the clean flow starts in its non-fallback mode and state
                // 1 makes onKeyDown swallow Back until the service resets it.
                AppDetailsLauncher.launchCleanFlow(this, selectedItems, false);
                CleanitAccessibilityService.state = 1;
                AppDetailsLauncher.openAccessibilitySettings(this, nextItemName);
            }
            // Reached on both accessibility branches; the API 17 branch returns before it.
            CleanPrefs.setLastBatteryCheckTime(System.currentTimeMillis());
        } else {
            startFallbackClean();
        }
    }

    /**
     * Brings this activity back to the front by its own class.
     */
    private void restartActivity() {
        Intent intent = new Intent(this, BatterySaverActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: any activities stacked above an existing instance
        // of this screen are closed, so returning here does not leave settings or result screens
        // behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_REORDER_TO_FRONT is added on top of the clear-top flag, so an
        // existing instance is brought forward rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void startFallbackClean() {
        // The fallback reports all the selected apps as cleaned, because there is no per-item
        // result to measure.
        cleanSize = (int) itemManager.getTotalSize();
        // Starts the clean flow in fallback mode (true), unlike the accessibility path, which
        // passes false.
        AppDetailsLauncher.launchCleanFlow(this, selectedItems, true);
        // The scan thread is handed to TaskScheduler first and the clean thread second.
        TaskScheduler.execute(scanThread);
        TaskScheduler.execute(cleanThread);
        // Reports to analytics that the fallback mode was used.
        UiAnalyticsReporter.reportBatteryCleanMode(this, true);
    }

    private void updateCleanButton(int count) {
        // A positive count shows the primary style and the count in the label, for example 3 gives
        // clean_count filled with "3". Zero or a negative count shows the neutral style and the
        // plain clean label.
        if (count > 0) {
            cleanButton.setBackgroundResource(R.drawable.bg_primary_all_corner_rounded_24dp);
            cleanButton.setText(getString(R.string.clean_count, "" + count));
            cleanButton.setTextColor(getResources().getColor(R.color.colorOnPrimary));
        } else {
            cleanButton.setBackgroundResource(R.drawable.bg_surface_container_highest_all_corner_rounded_24dp);
            cleanButton.setText(R.string.clean_btn);
            cleanButton.setTextColor(getResources().getColor(R.color.colorDefaultTheme));
        }
    }

    public void openResultPage() {
        UiAnalyticsReporter.reportBatterySaverInterval(this);
        // Marks the battery as cleaned, resets the accessibility service and stores the time
        // before leaving for the result page.
        CleanPrefs.setBatteryCleaned(true);
        CleanitAccessibilityService.getInstance().reset();
        CleanPrefs2.putLong(this, "LAST_CLEAN_BATTERY_TIME", System.currentTimeMillis());
        long cleanedLong = (long) cleanSize;
        long scannedLong = (long) scanSize;
        Intent intent = new Intent(this, CompleteActivity.class);
        intent.putExtra("feedPageType", "battery_result_page_1738");
        intent.putExtra("cleanSize", cleanedLong);
        // The scan size sent is never less than the clean size; for scanSize 40 and cleanSize 55
        // the extra is 55.
        intent.putExtra("scanSize", scannedLong >= cleanedLong ? scannedLong : cleanedLong);
        // Two decimals and a percent sign, so 12.5 becomes "12.50%".
        intent.putExtra("save_percent", String.format("%1$.2f%%", Double.valueOf(savePercent)));
        // The hours won are the saved share of a day; for example, 12.5% sends "3".
        intent.putExtra("save_time", Math.round(savePercent * 24 / 100) + "");
        // Passes on the entry source read from this activity's own starting intent.
        EntrySource.putSource(intent, EntrySource.fromIntent(getIntent()).toString());
        // Request code 0; onActivityResult closes this screen when the result activity returns
        // code 101.
        startActivityForResult(intent, 0);
    }
}
