// Stand-in for the mobile-ads SDK's view visibility monitor (zzpy) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one view and tells its listeners when it starts to be tracked.
 */
public class VisibilityMonitor {
    private final View view;
    private final List<VisibilityListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VisibilityMonitor(Context context, View view) {
        this.view = view;
    }

    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VisibilityListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        VisibilityEvent event = new VisibilityEvent() {
        };
        for (VisibilityListener listener : new ArrayList<>(listeners)) {
            listener.onVisibilityChanged(event);
        }
    }

    public void startWithDelay(long delayMillis) {
        handler.postDelayed(this::start, delayMillis);
    }
}
