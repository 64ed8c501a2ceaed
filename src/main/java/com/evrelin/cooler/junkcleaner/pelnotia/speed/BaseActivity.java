/*
 * Inflates one shared layout and binds its views to protected fields that subclasses fill and
 * animate. onCreate must run before any field or getter is used, since all of them are null until
 * then. Several fields are second names for the same view, so a change made through one name shows
 * through the other. runAction and postAction queue work on the main looper from any thread.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.widget.ExpandLayout;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.TotalSizeBar;

/**
 * The shared scan-and-clean screen of the memory boost and the battery saver: a title bar with a
 * back button, an expanding header with the size bar, status and description texts and a space
 * for the scan animation, a progress bar, the result list, the clean button and a footer.
 * Subclasses reach several views under two names.
 */
public class BaseActivity extends BaseMediaActivity {
    protected Button cleanButton;
    protected View actionLayout;
    protected TextView descView;
    protected TextView descriptionText;
    protected ProgressBar progressBar;
    protected TotalSizeBar sizeBar;
    protected TotalSizeBar totalSizeBar;
    protected PinnedExpandableListView listView;
    protected FrameLayout animLayout;
    protected ExpandLayout headerLayout;
    protected TextView scanInfoView;
    protected TextView statusView;
    protected View footerView;
    protected View summaryView;
    private View backView;
    private View topBarView;
    private TextView titleView;
    /**
     * Bound to the main looper, so work posted from a worker thread still runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise all
        // return null.
        setContentView(R.layout.activity_base_scan);
        topBarView = findViewById(R.id.top_bar);
        backView = findViewById(R.id.header_back);
        titleView = findViewById(R.id.title_view);
        headerLayout = findViewById(R.id.header_layout);
        // sizeBar and totalSizeBar both refer to the one size bar view.
        sizeBar = totalSizeBar = findViewById(R.id.total_size_bar);
        // scanInfoView and statusView both refer to the one status text.
        scanInfoView = statusView = findViewById(R.id.scan_info_view);
        descView = descriptionText = findViewById(R.id.desc);
        // summaryView is a third name for the description text, alongside descView and
        // descriptionText.
        summaryView = descView;
        animLayout = findViewById(R.id.layout_start);
        progressBar = findViewById(R.id.progress_bar);
        listView = findViewById(R.id.list);
        actionLayout = findViewById(R.id.action_layout);
        // The clean button is the view with the id sort_btn.
        cleanButton = findViewById(R.id.sort_btn);
        footerView = findViewById(R.id.footer_view);
    }

    public View getBackView() {
        return backView;
    }

    public View getTopBarView() {
        return topBarView;
    }

    public View getHeaderLayout() {
        return headerLayout;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** Runs the action on the main thread after the current work there. */
    public void runAction(Runnable action) {
        handler.post(action);
    }

    /**
     * The three methods below are aliases that forward to getTopBarView, setTitleText and
     * runAction.
     */
    public View getTitleBar() { return getTopBarView(); }

    public void setHeaderTitle(String title) { setTitleText(title); }

    public void postAction(Runnable action) { runAction(action); }
}
