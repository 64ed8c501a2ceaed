/*
 * A clean flow goes like this. A caller fills the queue with setPendingItems, sets a callback and
 * sets state to 1. The first Settings screen has to come from the caller, because the service only
 * reacts to Settings events and launches only the screens that follow. Each event then advances a
 * two-step press: click force stop, then confirm. That ends in onStopped, which pops the head of
 * the queue and opens the next screen. reset ends a flow early.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppDetailsLauncher;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops the battery saver's apps through the system's app-details screens: while a clean flow
 * runs (state 1) it presses "Force stop" and confirms on the screen of the app at the head of the
 * queue, announces the stop with the FORCE_CLOSE_SUCCESS broadcast, and opens the next app's
 * screen until the queue is empty. The flow's queue, callback and state are kept statically, so
 * the screen that starts the flow and the running service share them.
 */
public class CleanitAccessibilityService extends AccessibilityService {
    /**
     * The broadcast is limited to this app's own package with setPackage.
     */
    public static final String ACTION_FORCE_CLOSE_SUCCESS = "com.android.cleanit.FORCE_CLOSE_SUCCESS";
    public static final String EXTRA_PACKAGE = "package";
    /**
     * Events from any other package are ignored.
     */
    static final String SETTINGS_PACKAGE = "com.android.settings";

    /** 1 while a clean flow runs, else 0. */
    public static int state = 0;

    /**
     * Static, so the object from getInstance and the bound service work on the same queue. The
     * list itself is the lock for every read and write.
     */
    private static final List<String> pendingPackages = new ArrayList<>();
    /**
     * Static like the queue. onStopped reads it once into a local.
     */
    private static Callback callback;
    /**
     * Set by onServiceConnected. Before that, getInstance makes an unbound object whose queue
     * methods still reach the shared static state.
     */
    private static CleanitAccessibilityService instance;
    /**
     * An instance field, not static. It is true between clicking force stop and clicking the
     * confirm button.
     */
    private boolean confirming;

    /**
     * Told of each app the flow stopped and of the end of the flow.
     */
    public interface Callback {
        void onAppStopped(String packageName);

        void onAllStopped();
    }

    /** The running service, or an unbound one that reaches the same flow. */
    public static synchronized CleanitAccessibilityService getInstance() {
        if (instance == null) {
            instance = new CleanitAccessibilityService();
        }
        return instance;
    }

    /**
     * Replaces the queue and keeps the given order, so the first entry is stopped first.
     */
    public void setPendingItems(List<AppEntry> items) {
        synchronized (pendingPackages) {
            pendingPackages.clear();
            for (AppEntry item : items) {
                pendingPackages.add(item.getPackageName());
            }
        }
    }

    /** The package of the app to stop next, "" when none is left. */
    public String getNextItemName() {
        synchronized (pendingPackages) {
            // The empty string stands for an empty queue, and callers test it with isEmpty.
            return pendingPackages.isEmpty() ? "" : pendingPackages.get(0);
        }
    }

    public void setCallback(Callback flowCallback) {
        callback = flowCallback;
    }

    /** Ends any flow: empties the queue and forgets the callback. */
    public void reset() {
        synchronized (pendingPackages) {
            pendingPackages.clear();
        }
        callback = null;
        // With state 0, onAccessibilityEvent ignores every event.
        state = 0;
    }

    @Override
    protected void onServiceConnected() {
        synchronized (CleanitAccessibilityService.class) {
            // Locks the class monitor, the same one used by the static synchronized getInstance,
            // so the two never interleave.
            instance = this;
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Acts only during a flow, and only on events from the Settings package.
        if (state != 1 || event.getPackageName() == null || !SETTINGS_PACKAGE.equals(event.getPackageName().toString())) {
            return;
        }
        // Can be null when no window is active.
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        // Second step: the confirm dialog is expected.
        if (confirming) {
            // Looks first for the system dialog's positive button by id, then for a node whose
            // text contains "OK".
            AccessibilityNodeInfo ok = find(root, "android:id/button1", "OK");
            // The step is cleared only when the click succeeds. Otherwise the next event tries
            // again.
            if (ok != null && ok.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                confirming = false;
                onStopped();
            }
            return;
        }
        AccessibilityNodeInfo forceStop = find(root, SETTINGS_PACKAGE + ":id/force_stop_button", "Force stop");
        if (forceStop == null) {
            return;
        }
        // A disabled button means the app shown is already stopped. It counts only when the screen
        // shows the head app's label, so a stale screen of the previous app does not pop a second
        // entry.
        if (!forceStop.isEnabled()) {
            if (showsHeadApp(root)) {
                onStopped();
            }
        } else if (forceStop.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            // Moves on to the confirm step only if the click was accepted.
            confirming = true;
        }
    }

    /** Whether the screen shows the label of the app at the head of the queue. */
    private boolean showsHeadApp(AccessibilityNodeInfo root) {
        String head = getNextItemName();
        // An empty queue never matches.
        if (head.isEmpty()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // An app that is not installed throws NameNotFoundException and gives false, so its
            // entry stays at the head.
            CharSequence label = pm.getApplicationInfo(head, 0).loadLabel(pm);
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(label.toString());
            return nodes != null && !nodes.isEmpty();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static AccessibilityNodeInfo find(AccessibilityNodeInfo root, String viewId, String text) {
        // Looks up the view id first and falls back to the text, which matches any node whose text
        // contains it, ignoring case.
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
        if (nodes == null || nodes.isEmpty()) {
            nodes = root.findAccessibilityNodeInfosByText(text);
        }
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    /** The app at the head of the queue is stopped: announce it and go on with the next. */
    private void onStopped() {
        String stopped;
        String next;
        // The head is removed and the next head read under one lock, so a concurrent
        // setPendingItems cannot slip in between. getNextItemName takes the same monitor again,
        // which Java allows.
        synchronized (pendingPackages) {
            if (pendingPackages.isEmpty()) {
                // A second confirm for an already emptied queue does nothing.
                return;
            }
            stopped = pendingPackages.remove(0);
            next = getNextItemName();
        }
        // The broadcast goes out before the callback hears of the stop.
        Intent intent = new Intent(ACTION_FORCE_CLOSE_SUCCESS);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_PACKAGE, stopped);
        sendBroadcast(intent);
        // Copied once, so a reset on another thread cannot null it between the check and the call.
        Callback flowCallback = callback;
        if (flowCallback != null) {
            flowCallback.onAppStopped(stopped);
        }
        // That was the last app, so the flow ends and events are ignored from here on.
        if (next.isEmpty()) {
            state = 0;
            if (flowCallback != null) {
                flowCallback.onAllStopped();
            }
        } else {
            // Opens the next app's details screen. Its Settings events drive the next round.
            AppDetailsLauncher.launch(this, next);
        }
    }

    @Override
    public void onInterrupt() {
    }
}
