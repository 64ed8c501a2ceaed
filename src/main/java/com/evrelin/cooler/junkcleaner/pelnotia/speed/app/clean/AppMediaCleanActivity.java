/*
 * Shows one app's junk media in four categories (video, photo, audio, document), lets the user
 * sort and check items, and runs a clean through a confirmation dialog. The app comes from the
 * "app_name" and "package_name" extras and is looked up in the PelnoTiaManager scan results. Its
 * AppJunkInfo feeds a MediaCleanAdapter. Click, scroll, selection and popup helpers each hold this
 * activity and reach its private state through the static accessors. Each check or uncheck goes
 * through updateSelection, which keeps four checked-item lists and a running byte total. The
 * dialog receives both. When the clean is finished, a completion screen opens and result code 1
 * goes back to the caller before this screen finishes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PelnoTiaManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppJunkInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseMediaActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanConfirmDialog;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EventTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemCheckListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemSelectListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.KosDateComparator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.KosSizeComparator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaActionClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaCleanAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaCleanCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaItemsListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaScrollListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaSelectListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SortPopupMenu;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppMediaCleanActivity extends BaseMediaActivity {
    /**
     * Stays null when no scan result has the requested package. In that case no adapter is made,
     * the loading view stays up, and both sort methods do nothing.
     */
    private AppJunkInfo appInfo;
    private Button cleanButton;
    private View bottomLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView selectTextView;
    private Button sortButton;
    private MediaCleanAdapter adapter;
    private String appName;
    private String packageName;
    /**
     * Running sum of getSize2 over every item in the four checked lists, changed only in
     * updateSelection. It is sent both to the dialog and to the completion screen.
     */
    private long totalSize;
    /**
     * The four checked lists match mediaType 0 to 3 in updateSelection: video, photo, audio,
     * document.
     */
    private List<CleanItem> videoList = new ArrayList<>();
    private List<CleanItem> photoList = new ArrayList<>();
    private List<CleanItem> audioList = new ArrayList<>();
    private List<CleanItem> docList = new ArrayList<>();
    private Comparator<CleanItem> sizeComparator = new KosSizeComparator(this);
    private Comparator<CleanItem> dateComparator = new KosDateComparator(this);
    /**
     * Set by helpers through setCategoryIndex before toggleCategorySelection reads it, so it must
     * hold the category to flip first.
     */
    private int categoryIndex;
    /**
     * Starts at 4 in initData. Afterwards it changes only through setSortType and is read back
     * through getSortType.
     */
    private int sortType;
    private View maskView;
    private LinearLayout sortLayout;
    private ImageView loadingIcon;
    private View loadingView;
    private SortPopupMenu sortPopup;
    /**
     * These initializers pass this before onCreate runs, when every view field is still null.
     */
    private View.OnClickListener clickListener = new MediaActionClickListener(this);
    MediaSelectListener selectListener = new ItemSelectListener(this);
    MediaItemsListener checkListener = new ItemCheckListener(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131361847);
        initViews();
        initData();
        EventTracker.logEvent("app_cleaner_result_page_1738", 0L, 0, 2);
    }

    private void initViews() {
        this.sortButton = (Button) findViewById(2131230967);
        this.titleView = (TextView) findViewById(2131230971);
        this.selectTextView = (TextView) findViewById(2131230969);
        this.sortLayout = (LinearLayout) findViewById(2131230968);
        this.cleanButton = (Button) findViewById(2131231370);
        this.bottomLayout = findViewById(2131230972);
        this.recyclerView = (RecyclerView) findViewById(2131230974);
        this.loadingIcon = (ImageView) findViewById(2131230833);
        this.loadingView = findViewById(2131230834);
        this.maskView = findViewById(2131230966);
        this.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.loading_rotate));
        // Scroll events go to a MediaScrollListener holding this activity.
        this.recyclerView.setOnScrollListener(new MediaScrollListener(this));
    }

    private void initData() {
        this.sortType = 4;
        this.appName = getIntent().getStringExtra("app_name");
        this.packageName = getIntent().getStringExtra("package_name");
        // Without an app name the title falls back to the fixed text "Clean App".
        this.titleView.setText(!TextUtils.isEmpty(this.appName) ? getResources().getString(2131558514, this.appName) : "Clean App");
        if (!TextUtils.isEmpty(this.packageName) && PelnoTiaManager.INSTANCE.get().getResults().size() != 0) {
            // The loop does not break, so if several results share the package, the last one wins.
            // A missing package or an empty result list leaves appInfo null.
            for (AppJunkInfo appJunkInfo : PelnoTiaManager.INSTANCE.get().getResults()) {
                if (appJunkInfo.getPackageName().equals(this.packageName)) {
                    this.appInfo = appJunkInfo;
                }
            }
        }
        // The spinner stops and the loading view hides only once the app's data is found.
        if (this.appInfo != null) {
            this.loadingIcon.clearAnimation();
            this.loadingView.setVisibility(View.GONE);
            this.adapter = new MediaCleanAdapter(this, this.appInfo);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.setToggleListener(this.selectListener);
            this.adapter.setGroupListener(this.checkListener);
        }
        // The lists are sorted by size before the first display. When appInfo was not found, the
        // adapter is null and this call does nothing.
        sortBySize();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.sortButton.setOnClickListener(this.clickListener);
        this.sortLayout.setOnClickListener(this.clickListener);
        this.cleanButton.setOnClickListener(this.clickListener);
        this.maskView.setOnClickListener(this.clickListener);
        this.sortPopup = new SortPopupMenu(new MediaClickListener(this));
    }

    public void refreshList() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts in place the lists held by the shared AppJunkInfo, so the new order also shows in the
     * manager's results. Empty lists are skipped. resetSelection then runs on appInfo before the
     * adapter redraws.
     */
    private void sortBySize() {
        if (this.adapter != null && this.appInfo != null) {
            if (this.appInfo.getVideos().size() != 0) {
                Collections.sort(this.appInfo.getVideos(), this.sizeComparator);
            }
            if (this.appInfo.getThumbs().size() != 0) {
                Collections.sort(this.appInfo.getThumbs(), this.sizeComparator);
            }
            if (this.appInfo.getAudios().size() != 0) {
                Collections.sort(this.appInfo.getAudios(), this.sizeComparator);
            }
            if (this.appInfo.getDocs().size() != 0) {
                Collections.sort(this.appInfo.getDocs(), this.sizeComparator);
            }
            this.appInfo.resetSelection();
            refreshList();
        }
    }

    /**
     * Same steps as sortBySize but with the date comparator, so switching sort order also calls
     * resetSelection each time.
     */
    private void sortByDate() {
        if (this.adapter != null && this.appInfo != null) {
            if (this.appInfo.getVideos().size() != 0) {
                Collections.sort(this.appInfo.getVideos(), this.dateComparator);
            }
            if (this.appInfo.getThumbs().size() != 0) {
                Collections.sort(this.appInfo.getThumbs(), this.dateComparator);
            }
            if (this.appInfo.getAudios().size() != 0) {
                Collections.sort(this.appInfo.getAudios(), this.dateComparator);
            }
            if (this.appInfo.getDocs().size() != 0) {
                Collections.sort(this.appInfo.getDocs(), this.dateComparator);
            }
            this.appInfo.resetSelection();
            refreshList();
        }
    }

    /**
     * The checked lists are ArrayLists, which are Serializable, so the casts hold. The dialog gets
     * the checked items and their total, and its MediaCleanCallback holds this activity.
     */
    private void showCleanDialog() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_video_list", (Serializable) this.videoList);
        bundle.putSerializable("data_photo_list", (Serializable) this.photoList);
        bundle.putSerializable("data_audio_list", (Serializable) this.audioList);
        bundle.putSerializable("data_doc_list", (Serializable) this.docList);
        bundle.putLong("data_total_size", this.totalSize);
        CleanConfirmDialog cleanConfirmDialog = new CleanConfirmDialog();
        cleanConfirmDialog.setCallback(new MediaCleanCallback(this));
        cleanConfirmDialog.setArguments(bundle);
        cleanConfirmDialog.show(getSupportFragmentManager(), "AppMediaCleanActivity");
    }

    /**
     * Marks the app clean in CleanPrefs and hands the package to the manager before opening the
     * completion screen. setResult(1) comes before finish, so the caller gets the code that closes
     * it.
     */
    private void onCleanFinished() {
        UiAnalyticsReporter.reportMemoryBoostInterval(this);
        CleanPrefs.setAppCleaned(true);
        Intent intent = new Intent(this, CompleteActivity.class);
        intent.putExtra("feedPageType", "app_cleaner_result_page_1738");
        intent.putExtra("cleanSize", this.totalSize);
        intent.putExtra("app_name", this.appName);
        PelnoTiaManager.INSTANCE.get().setExcludedPackage(this.packageName);
        // Forwards the entry source this screen was opened with to the completion screen.
        EntrySource.putSource(intent, EntrySource.getSource(getIntent()).toString());
        startActivity(intent);
        setResult(1);
        finish();
    }

    // Tracks the checked items per media type and their total size
    private void updateSelection(CleanItem junkChild, int mediaType, boolean checked) {
        List<CleanItem> list = new ArrayList<>();
        // The switch chooses the list for this item's category.
        switch (mediaType) {
            case 0:
                list = this.videoList;
                break;
            case 1:
                list = this.photoList;
                break;
            case 2:
                list = this.audioList;
                break;
            case 3:
                list = this.docList;
                break;
            default:
                break;
        }
        // Example: checking an item of size 100 as type 1 adds it to photoList and brings
        // totalSize to 100. Checking it again is ignored because contains finds it. Unchecking
        // removes it and totalSize goes back to 0.
        if (checked) {
            if (!list.contains(junkChild)) {
                list.add(junkChild);
                this.totalSize += junkChild.getSize2();
            }
        } else if (list.contains(junkChild)) {
            list.remove(junkChild);
            this.totalSize -= junkChild.getSize2();
        }
    }

    private void toggleCategorySelection() {
        // Flips the selection flag of the category in categoryIndex, then redraws the list.
        this.appInfo.setSelected(this.categoryIndex, !this.appInfo.isSelected(this.categoryIndex));
        UiAnalyticsReporter.reportAppCleanerFloatingButtonClick(this, this.categoryIndex, this.appName);
        refreshList();
    }

    /**
     * Returns the value it stores so a caller can use the assignment inline.
     */
    public static int setCategoryIndex(AppMediaCleanActivity appMediaCleanActivity, int i) {
        appMediaCleanActivity.categoryIndex = i;
        return i;
    }

    public static View getMaskView(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.maskView;
    }

    /**
     * Lets helper listeners send each check change through updateSelection, keeping the lists and
     * totalSize in step.
     */
    public static void changeSelection(AppMediaCleanActivity appMediaCleanActivity, CleanItem junkChild, int mediaType, boolean checked) {
        appMediaCleanActivity.updateSelection(junkChild, mediaType, checked);
    }

    /**
     * Returns the stored value, like setCategoryIndex.
     */
    public static int setSortType(AppMediaCleanActivity appMediaCleanActivity, int i) {
        appMediaCleanActivity.sortType = i;
        return i;
    }

    public static SortPopupMenu getSortPopup(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.sortPopup;
    }

    public static TextView getSelectTextView(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.selectTextView;
    }

    /**
     * Helpers call applyDateSort and applySizeSort to re-sort, and each one resets the selection.
     */
    public static void applyDateSort(AppMediaCleanActivity appMediaCleanActivity) {
        appMediaCleanActivity.sortByDate();
    }

    public static void applySizeSort(AppMediaCleanActivity appMediaCleanActivity) {
        appMediaCleanActivity.sortBySize();
    }

    public static int getSortType(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.sortType;
    }

    /**
     * Each list getter returns the live checked list rather than a copy.
     */
    public static List getVideoList(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.videoList;
    }

    public static List getPhotoList(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.photoList;
    }

    public static List getAudioList(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.audioList;
    }

    public static List getDocList(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.docList;
    }

    /**
     * Runs onCleanFinished, which ends this activity.
     */
    public static void finishClean(AppMediaCleanActivity appMediaCleanActivity) {
        appMediaCleanActivity.onCleanFinished();
    }

    public static String getAppName(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.appName;
    }

    /**
     * Returns the running total of checked bytes kept by updateSelection.
     */
    public static long getTotalSize(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.totalSize;
    }

    /**
     * Opens the confirmation dialog with the current checked lists and total.
     */
    public static void openCleanDialog(AppMediaCleanActivity appMediaCleanActivity) {
        appMediaCleanActivity.showCleanDialog();
    }

    public static void toggleSelection(AppMediaCleanActivity appMediaCleanActivity) {
        appMediaCleanActivity.toggleCategorySelection();
    }

    /**
     * May return null when the package was not found in the scan results.
     */
    public static AppJunkInfo getAppInfo(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.appInfo;
    }

    public static View getBottomLayout(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.bottomLayout;
    }

    public static Button getCleanButton(AppMediaCleanActivity appMediaCleanActivity) {
        return appMediaCleanActivity.cleanButton;
    }
}
