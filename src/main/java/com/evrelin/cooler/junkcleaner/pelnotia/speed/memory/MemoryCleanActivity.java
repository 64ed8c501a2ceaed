/*
 * Runs the memory boost screen in two phases: a scan, then a clean of the apps the user leaves
 * selected. onCreate builds the views and shows a spinning placeholder. It then hands a
 * ProgressTicker and a MemoryJunkScanner to TaskScheduler, and the scanner reports to a
 * ScanCallback built with this activity. Helper classes in this package reach the activity's
 * private state and methods through the static accessors, so the scan result, the sizes and the
 * flags are state they share with it. The sort_btn click with a non-zero selection reshows the
 * spinner and runs a DeleteRunnable, and goToComplete opens CompleteActivity and finishes this
 * screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdapterCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AnimationEndAction;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppIconLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ConfirmDialog;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeleteItemConverter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeleteRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EventTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GroupHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.IconFadeTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.IconLoadException;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageLoader2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemToggleListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryScanListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryJunkScanner;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressTicker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Rotate3dAnimation;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultRunnable;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanResultAction;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanResultExpandAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeChangeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.TotalSizeBar;
import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back view and the clean button, and onClick tells them
 * apart by view id.
 */
public class MemoryCleanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the placeholder group while scanning and the real group afterwards; it is created in
     * initViews, so it is null before onCreate.
     */
    private ScanResultExpandAdapter adapter;
    private int animStep;
    /**
     * Starts equal to totalSize when cleaning begins and is changed by helpers through
     * setRemainingSize, while totalSize is assigned only in startCleanMemory.
     */
    private long remainingSize;
    /**
     * Parallel lists where group i owns childItems.get(i); both stay null until setScanResult,
     * which always fills them with exactly one group.
     */
    private List<CleanGroup> groupItems;
    private List<List<CleanItem>> childItems;
    /**
     * Read and written by helpers through isScanFinished and setScanFinished; initViews resets it
     * and cleaningStarted to false.
     */
    private boolean cleanDone = false;
    private boolean cleaningStarted = false;
    /**
     * Points at the container most recently added by initLoadingView, and showIcons adds its icons
     * there, so initLoadingView must have run first.
     */
    private FrameLayout animContainer;
    private MemoryJunkScanner scanner;
    /**
     * True from onPause until the next onResume; helpers read it through isPaused.
     */
    private boolean paused = false;
    private TextView titleView;
    private long totalSize;

    /**
     * Built with this activity when the activity is constructed, and handed to the scanner in
     * initViews.
     */
    private MemoryScanListener listener = new ScanCallback(this);
    // Start delays of the four scanned app icons
    private static final long[] iconDelays = new long[]{0, 0, 400, 600};

    /*
     * Static accessors for the scan, clean and result helpers, which receive this activity.
     */
    public static void setScanResult(MemoryCleanActivity activity, CleanGroup group, List<CleanItem> apps) {
        // Builds new lists instead of appending, so a second call replaces the earlier group
        // rather than adding to it.
        activity.groupItems = new ArrayList<>();
        activity.groupItems.add(group);
        activity.childItems = new ArrayList<>();
        activity.childItems.add(apps);
    }

    public static List<List<CleanItem>> getChildItems(MemoryCleanActivity activity) {
        return activity.childItems;
    }

    /** Whether the scan has delivered its result. */
    public static boolean isCleaningStarted(MemoryCleanActivity activity) {
        return activity.cleaningStarted;
    }

    public static void setCleaningStarted(MemoryCleanActivity activity, boolean done) {
        activity.cleaningStarted = done;
    }

    /** Whether the scan's minimum time has passed. */
    public static boolean isScanFinished(MemoryCleanActivity activity) {
        return activity.cleanDone;
    }

    public static void setScanFinished(MemoryCleanActivity activity, boolean passed) {
        activity.cleanDone = passed;
    }

    public static boolean isPaused(MemoryCleanActivity activity) {
        return activity.paused;
    }

    public static void startScan(MemoryCleanActivity activity) {
        activity.startScanning();
    }

    public static void showIconsFor(MemoryCleanActivity activity, List<CleanItem> apps) {
        activity.showIcons(apps);
    }

    public static void goToCompletePage(MemoryCleanActivity activity, long size, long cleanSize) {
        activity.goToComplete(size, cleanSize);
    }

    public static void showResultWithDelay(MemoryCleanActivity activity, long size, String appName) {
        // appName is passed as the package-name argument and size as the clean size, the reverse
        // of this method's parameter order.
        activity.showResultPage(appName, size);
    }

    public static ScanResultExpandAdapter getAdapter(MemoryCleanActivity activity) {
        return activity.adapter;
    }

    public static PinnedExpandableListView getListView(MemoryCleanActivity activity) {
        return activity.listView;
    }

    public static PinnedExpandableListView getPinnedList(MemoryCleanActivity activity) {
        return activity.listView;
    }

    public static TextView getTitleView(MemoryCleanActivity activity) {
        return activity.titleView;
    }

    /** The line under the size bar that names the app being stopped. */
    public static TextView getTextView(MemoryCleanActivity activity) {
        return activity.descView;
    }

    public static TotalSizeBar getSizeBar(MemoryCleanActivity activity) {
        return activity.sizeBar;
    }

    public static FrameLayout getAnimLayout(MemoryCleanActivity activity) {
        return activity.animLayout;
    }

    public static View getActionLayout(MemoryCleanActivity activity) {
        return activity.actionLayout;
    }

    public static long getTotalSize(MemoryCleanActivity activity) {
        return activity.totalSize;
    }

    public static long getRemainingSize(MemoryCleanActivity activity) {
        return activity.remainingSize;
    }

    public static long setRemainingSize(MemoryCleanActivity activity, long size) {
        // Returns the stored value so a caller can assign it and use it in one expression.
        activity.remainingSize = size;
        return size;
    }

    /** Puts the memory the selected apps hold on the clean button. */
    public static void refreshSize(MemoryCleanActivity activity, long checkedSize) {
        activity.cleanButton.setText(activity.getString(R.string.memory_boost_clean_button, SizeFormatter.format(checkedSize)));
    }

    /** Shows the memory all listed apps hold. */
    public static void updateProgress(MemoryCleanActivity activity, long totalSize, boolean animate, boolean done) {
        activity.scanInfoView.setText(activity.getString(R.string.memory_boost_found, SizeFormatter.format(totalSize)));
    }

    /** Shows the memory still to free during the clean, and the line naming the app stopped. */
    public static void updateScanProgress(MemoryCleanActivity activity, long remainingSize, boolean animate, boolean done) {
        activity.sizeBar.setSizeNow(remainingSize);
        // descView is hidden in initViews and is first shown here.
        activity.descView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry source is read from the launching intent and attached before the views are
        // built; goToComplete reads it again from the same intent to pass on.
        EntrySource.fromIntent(getIntent()).attach(MemoryCleanActivity.this);
        initViews();
        EventTracker.trackResultPage("memory_result_page_1738", 0L, 0, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after super.onResume and set before super.onPause, so the flag is true for the
        // whole time the activity is not resumed.
        this.paused = false;
    }

    @Override
    public void onPause() {
        this.paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // ImageLoader2 is reached through getInstance, so this clear acts on that shared instance.
        ImageLoader2.getInstance().clear();
        super.onDestroy();
    }

    private void initViews() {
        // Both flags start false so the scan-phase helpers see fresh state.
        this.cleanDone = false;
        this.cleaningStarted = false;
        // The used share counts up in the size bar's number.
        this.titleView = (TextView) findViewById(R.id.disk_clean_total_size);
        this.getBackView().setVisibility(View.VISIBLE);
        this.getTopBarView().setVisibility(View.VISIBLE);
        this.getBackView().setBackgroundResource(R.drawable.bg_clean_result_back_btn);
        // Clicks on the back view and on the clean button both reach onClick.
        this.getBackView().setOnClickListener(this);
        this.setTitleText(getString(R.string.file_page_clean_memory));
        this.cleanButton.setBackgroundResource(R.drawable.ripple_bg_memory_sort_btn);
        this.cleanButton.setTextColor(getResources().getColor(R.color.common_white));
        // descView stays hidden until updateScanProgress shows it, and actionLayout is hidden
        // again in startCleanMemory.
        this.actionLayout.setVisibility(View.GONE);
        this.descView.setVisibility(View.GONE);
        this.cleanButton.setOnClickListener(MemoryCleanActivity.this);
        // Progress runs from 0 to 100 and stays invisible until startCleanMemory shows it and
        // binds it to the size bar.
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.sizeBar.setBehaviorText(R.string.clean_memory_title);
        // The percent unit matches the used percentage that startScanning counts up to.
        this.sizeBar.setUnitText("%");
        // The scanner gets the listener field, so its results arrive through that ScanCallback.
        this.scanner = new MemoryJunkScanner(MemoryCleanActivity.this, listener);
        this.adapter = new ScanResultExpandAdapter(MemoryCleanActivity.this, new AdapterCallback(this));
        this.listView.setAdapter(this.adapter);
        // The list stays invisible until startScanning fills the adapter with the real result.
        this.listView.setVisibility(View.INVISIBLE);
        // initLoadingView writes to the adapter, so it must follow the adapter's creation above.
        this.initLoadingView();
        // ProgressTicker goes through the same postDelayed call as the icon fades, with 1500 in
        // the slot that iconDelays fills there, and the scanner then runs through execute.
        TaskScheduler.postDelayed(new ProgressTicker(this), 0, 1500);
        TaskScheduler.execute(this.scanner);
    }

    private void initLoadingView() {
        // Inflated with no parent so animLayout can take it with the explicit size and centering
        // below; each call adds another container.
        animContainer = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.view_trash_scan_icons, null);
        // Width comes from the dark-size dimension and height from the light-size one.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources()
                .getDimensionPixelSize(R.dimen.memory_trash_scan_anim_dark_size),
                getResources().getDimensionPixelSize(R.dimen.memory_trash_scan_anim_light_size));
        layoutParams.gravity = Gravity.CENTER;
        animLayout.addView(animContainer, layoutParams);

        View animDark = animContainer.findViewById(R.id.trash_scan_anim_dark);
        View animLight = animContainer.findViewById(R.id.trash_scan_anim_light);

        // Going from 90 to 720 + 360 * 4 = 2160 degrees, each pass turns 2070 degrees in 5400 ms,
        // about 23 degrees every 60 ms, and RESTART snaps back to 90 for the next pass.
        RotateAnimation rotateAnimation = new RotateAnimation(90, 720 + 360 + 360 + 360 + 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5400);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        animLight.startAnimation(rotateAnimation);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.boost_scan_pulse);
        animDark.startAnimation(animation);

        // Placeholder group shown while the scan is running
        CleanGroup junkGroup = new CleanGroup();
        // Type 9 and a null child list give the adapter one group with no apps; in this class
        // updateData gets true only for this placeholder.
        junkGroup.setTitle(getString(R.string.memory_is_scanning));
        junkGroup.setIcon(getResources().getDrawable(R.drawable.ic_clean_apk));
        junkGroup.setType(9);
        List<CleanGroup> desListGroups = new ArrayList<>();
        desListGroups.add(junkGroup);
        adapter.updateData(true, desListGroups, null);
        adapter.notifyDataSetChanged();
    }

    private void startScanning() {
        // getUsedPercent is given the validity time 60 * 1000 = 60000, and its result becomes the
        // end value of the count-up.
        int trashSize = CleanManager.INSTANCE.forTag("MemoryCleanActivity.initData")
                .getUsedPercent(this, CleanManager.INSTANCE.forTag("MemoryCleanActivity.initData").getValidTime(60 * 1000));
        // Counts from 0 to the used percent with a duration of 500, and TaskListener receives the
        // animator's events.
        ArrowAnimator arrowAnimator = ArrowAnimator.ofInt(new int[]{0, trashSize});
        arrowAnimator.setDuration(500);
        arrowAnimator.addListener(new TaskListener(this));
        arrowAnimator.start();
        this.listView.setVisibility(View.VISIBLE);
        // groupItems and childItems must already be set by setScanResult, and the real group
        // replaces the placeholder and is then expanded.
        adapter.updateData(false, groupItems, childItems);
        listView.expandGroupAt(0);
        runAction(new ScanResultAction(this));
    }

    private void showIcons(List<CleanItem> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.clean_trash_icon_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.memory_scan_icon_big),
                getResources().getDimensionPixelSize(R.dimen.memory_scan_icon_small));
        layoutParams.gravity = Gravity.CENTER;
        this.animContainer.addView(view, layoutParams);
        List<ImageView> iconViewList = new ArrayList();
        iconViewList.add(view.findViewById(R.id.trash_icon_0));
        iconViewList.add(view.findViewById(R.id.trash_icon_1));
        iconViewList.add(view.findViewById(R.id.trash_icon_2));
        iconViewList.add(view.findViewById(R.id.trash_icon_3));
        // Capped at four because there are four image views and four entries in iconDelays; with 6
        // apps, icons 0 to 3 are posted with delays 0, 0, 400 and 600.
        int size = list.size() > 4 ? 4 : list.size();

        for (int i = 0; i < size; ++i) {
            try {
                ImageView imageView = iconViewList.get(i);
                // Hidden first so that IconFadeTask can bring it in after its delay.
                imageView.setVisibility(View.INVISIBLE);
                imageView.setImageBitmap(AppIconLoader.loadIcon(this, list.get(i).getFilePath()));
                TaskScheduler.postDelayed(new IconFadeTask(this, imageView), 0, iconDelays[i]);
            } catch (IconLoadException e) {
                // The fade is never posted for a failed icon, so that view stays invisible with no
                // image.
                iconViewList.get(i).setImageDrawable(null);
            }
        }
    }

    // Flips the size bar away while shrinking it; the second half is started by the listener
    private void playExitAnimation() {
        Rotate3dAnimation rotate3dAnimation1 = new Rotate3dAnimation(0.0F, 90.0F, (float) sizeBar.getWidth() / 2.0F, (float) sizeBar.getHeight() / 2.0F, 0.0F, false);
        rotate3dAnimation1.setDuration(500L);
        rotate3dAnimation1.setFillAfter(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0F, 0.5F, 1.0F, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation1.setDuration(500L);
        scaleAnimation1.setFillAfter(true);
        Rotate3dAnimation rotate3dAnimation2 = new Rotate3dAnimation(270.0F, 360.0F, (float) sizeBar.getWidth() / 2.0F, (float) sizeBar.getHeight() / 2.0F, 0.0F, false);
        rotate3dAnimation2.setDuration(500L);
        rotate3dAnimation2.setFillAfter(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation2.setDuration(500L);
        scaleAnimation2.setFillAfter(true);
        AnimationSet animationSet1 = new AnimationSet(true);
        animationSet1.addAnimation(rotate3dAnimation1);
        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.setInterpolator(new AccelerateInterpolator());
        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(rotate3dAnimation2);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.setInterpolator(new DecelerateInterpolator());
        animationSet1.setAnimationListener(new AnimationEndAction(this, animationSet2));
        sizeBar.startAnimation(animationSet1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With nothing selected the clean button just closes the screen; otherwise the spinner is
        // rebuilt before the delete starts.
        if (id == R.id.sort_btn) {
            if (GroupHelper.getSelectedSize(childItems) == 0L) {
                finish();
            } else {
                initLoadingView();
                startCleanMemory();
            }
        }
        // A separate if rather than else-if, so both ids are checked, and since the ids differ at
        // most one branch runs.
        if (id == R.id.header_back) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.show(MemoryCleanActivity.this, v);
        }
    }

    private void startCleanMemory() {
        this.actionLayout.setVisibility(View.GONE);
        this.headerLayout.show();
        this.scanInfoView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        // The selected size is read here as both the starting total and the remaining size; a
        // selection of 300 MB gives totalSize = remainingSize = 300 MB.
        this.totalSize = GroupHelper.getSelectedSize(childItems);
        this.remainingSize = this.totalSize;
        this.sizeBar.reset();
        this.sizeBar.setSizeNow(GroupHelper.getSelectedSize(childItems));
        // totalSize is the full scale for the bound progress bar.
        this.sizeBar.bindProgressBar(this.progressBar, this.totalSize);
        // From here on, adapter toggles and size-bar changes go to the clean-phase listeners.
        adapter.setScanResultListener(new ItemToggleListener(this));
        this.sizeBar.setChangeSizeListener(new SizeChangeListener(this));
        List<CleanItem> selectedList = new ArrayList<>();
        // Only group 0 is walked, which holds every app because setScanResult builds a single
        // group.
        for (CleanItem child : childItems.get(0)) {
            if (child.isSelected()) {
                selectedList.add(child);
            }
        }
        // The clean is recorded with the current time and the selected apps before the delete task
        // is handed over.
        CleanManager.INSTANCE.forTag("MemoryCleanActivity.startCleanMemory").recordClean(System.currentTimeMillis(), selectedList);
        List<DeleteItem> selected = DeleteItemConverter.convert(selectedList);
        // The delete runs through TaskScheduler, and the last-clean time below is stored as soon
        // as the task is handed over.
        TaskScheduler.execute(new DeleteRunnable(this, selected));
        CleanPrefs.setLastMemoryCleanTime(System.currentTimeMillis());
    }

    private void showResultPage(String pkgName, long cleanSize) {
        // The result work runs through TaskScheduler rather than in this call.
        TaskScheduler.execute(new ResultRunnable(this, cleanSize, pkgName));
    }

    private void goToComplete(long size, long cleanSize){
        UiAnalyticsReporter.reportMemoryBoostInterval(MemoryCleanActivity.this);
        // Marks the boost as done in CleanPrefs before leaving the screen.
        CleanPrefs.setMemoryBoosted(true);
        // The intent carries the entry source and the page key, and size goes into both the
        // cleanSize and scanSize extras.
        Intent intent = new Intent(this, CompleteActivity.class);
        EntrySource.putToIntent(intent, EntrySource.fromIntent(getIntent()).toString());
        intent.putExtra("feedPageType","memory_result_page_1738");
        intent.putExtra("cleanSize",size);
        intent.putExtra("scanSize",size);
        EntrySource.putToIntent(intent, EntrySource.fromIntent(getIntent()).toString());
        // finish follows startActivity so that going back from the complete page does not return
        // here.
        startActivity(intent);
        finish();
    }
}
