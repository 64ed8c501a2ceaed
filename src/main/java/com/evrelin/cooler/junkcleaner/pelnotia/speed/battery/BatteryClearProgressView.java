/*
 * Shows a full-screen progress view while apps are stopped, for a BatterySaverActivity. The
 * constructor casts its context to that activity and builds a receiver and a click handler bound
 * to this view. It then inflates the layout, schedules a ProgressTask and registers the receiver
 * for the FORCE_CLOSE_SUCCESS action. Each advanceProgress call, reached through notifyProgress,
 * raises the counter and the wave level. Once the counter equals the number of entries given to
 * setData, it stops the animations, unregisters the receiver and asks the activity to open its
 * result page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotia.evrelin.R;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppEntry;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ClickHandler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ForceCloseReceiver;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ItemManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PointAssembleView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

public class BatteryClearProgressView extends LinearLayout {

    private TextView countText;
    private TextView totalText;

    private WaveView waveView;

    private PointAssembleView pointView;

    private BroadcastReceiver forceCloseReceiver;

    private View.OnClickListener clickListener;

    /**
     * Only advanceProgress increments this, one step per call.
     */
    private int count = 0;

    /**
     * The denominator for the wave percentage.
     */
    private int total = 0;

    private BatterySaverActivity activity;

    private List<AppEntry> items = new ArrayList<>();

    private boolean stopped;

    /**
     * Picks which of two strings labels the counter.
     */
    private boolean isFullClean = false;

    // Accessors used by the receiver, click handler and progress task.
    public static int getTotal(BatteryClearProgressView view) {
        return view.total;
    }

    public static WaveView getWaveView(BatteryClearProgressView view) {
        return view.waveView;
    }

    public static PointAssembleView getPointView(BatteryClearProgressView view) {
        return view.pointView;
    }

    public static void notifyProgress(BatteryClearProgressView view) {
        view.advanceProgress();
    }

    public static BatterySaverActivity getActivity(BatteryClearProgressView view) {
        return view.activity;
    }

    public BatteryClearProgressView(Context context, boolean isAutoClean) {
        super(context);
        stopped = false;
        isFullClean = isAutoClean;
        // The view must be created with a BatterySaverActivity context; any other context throws
        // ClassCastException here.
        activity = (BatterySaverActivity) context;

        // Both must exist before initView, which attaches the listener to two views and registers
        // the receiver.
        forceCloseReceiver = new ForceCloseReceiver(this);
        clickListener = new ClickHandler(this);

        initView();
    }

    private void initView() {


        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog, null);
        addView(rootView, params);

        countText = (TextView) rootView.findViewById(R.id.fragment_base_cleaner_main_layout1_1);
        countText.setText("" + count);
        totalText = (TextView) rootView.findViewById(R.id.fragment_base_cleaner_main_layout6);
        // The total starts as the app list's size; setData sets it to the apps to stop.
        total = ItemManager.Companion.getInstance().getAppList().size();
        totalText.setText("" + total);

        TextView unitText = (TextView) rootView.findViewById(R.id.fragment_base_cleaner_main_layout1_2);
        unitText.setText(isFullClean ? 2131558495 : 2131558496);

        pointView = (PointAssembleView) findViewById(R.id.fragment_base_cleaner_main_layout2);

        waveView = (WaveView) rootView.findViewById(R.id.fragment_base_cleaner_main_layout3);

        rootView.findViewById(R.id.fragment_base_cleaner_main_layout9).setOnClickListener(clickListener);

        rootView.findViewById(R.id.fragment_base_cleaner_main_image2).setOnClickListener(clickListener);

        // ProgressTask is given this view; TaskScheduler gets a delay of 0 and a period of 100.
        TaskScheduler.schedule(new ProgressTask(this), 0, 100);

        registerForceCloseReceiver();

    }


    private void advanceProgress() {

        count++;

        countText.setText("" + count);

        // With total 5, the first call makes count 1 and the wave shows (1+1)*100/5 = 40. The wave
        // runs one step ahead of the counter and already shows 100 at count 4; at count 5 the else
        // branch keeps it at 5*100/5 = 100.
        if (count + 1 <= total) {

            int progress = (int) (((count + 1) * 100.0f / total));

            waveView.setProgress(progress);

        } else {

            int progress = (int) ((count * 100.0f / total));

            waveView.setProgress(progress);
        }


        // Completion is judged against the entries from setData.
        if (count == items.size()) {
            stopAnimation();
            activity.openResultPage();
        }


    }


    private void registerForceCloseReceiver() {
        // Returns without registering if the activity or the receiver is null.
        if (activity == null || forceCloseReceiver == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.cleanit.FORCE_CLOSE_SUCCESS");
        // From Android 13 a receiver of the app's own broadcasts says it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(forceCloseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(forceCloseReceiver, intentFilter);
        }
    }

    /**
     * Replaces any earlier entries and sets total to their number, so the wave percentage and the
     * completion test use the same count.
     */
    public void setData(List<AppEntry> appEntries) {
        items.clear();
        items.addAll(appEntries);
        total = items.size();
        totalText.setText("" + total);
    }

    /**
     * This runs on completion and can also be called by others. Unregistering a receiver that is
     * not registered throws IllegalArgumentException, which is caught, so a second call does not
     * throw.
     */
    public void stopAnimation() {

        waveView.stopAnimation();
        pointView.stopTimer();
        stopped = true;

        if (forceCloseReceiver != null && activity != null) {
            try {
                activity.unregisterReceiver(forceCloseReceiver);
            } catch (IllegalArgumentException e) {
                //  accept, not register
            }
        }
    }

}
