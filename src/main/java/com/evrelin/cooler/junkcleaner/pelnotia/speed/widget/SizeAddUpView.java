/*
 * A Handler on the main looper drives a step that reposts itself every 50 ms between start and
 * stop. updateSize only moves the target. Each step closes a fifth of the remaining gap, writes
 * the formatted size as the text and passes that size to the listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeListener2;

/**
 * Shows a size counting up toward the latest size it was given, telling its listener each size
 * it shows, until stopped.
 */
public class SizeAddUpView extends TextView {

    private static final long STEP_MILLIS = 50L;

    /**
     * Because this Handler is bound to the main looper, the steps and their setText calls run on
     * the UI thread whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SizeListener2 listener;
    private long shownSize;
    private long targetSize;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (shownSize < targetSize) {
                // Moves a fifth of the gap, at least 1, and never past the target. From 0 toward
                // 1000 it shows 200, 360, 488 and so on. Any gap under 10 moves by 1.
                shownSize = Math.min(targetSize, shownSize + Math.max(1, (targetSize - shownSize) / 5));
                setText(SizeFormatter.format(shownSize));
                if (listener != null) {
                    listener.onSizeChanged(shownSize);
                }
            }
            // Reposts even once the target is reached, so a later updateSize resumes the count
            // without another start. A target below the shown size leaves the text as it is.
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public SizeAddUpView(Context context) {
        super(context);
    }

    public SizeAddUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeSizeListener(SizeListener2 listener) {
        this.listener = listener;
    }

    public void updateSize(long size) {
        targetSize = size;
    }

    public void start() {
        // The flag keeps a second start from posting a second chain of steps.
        if (!running) {
            running = true;
            handler.post(step);
        }
    }

    public void stop() {
        // removeCallbacks drops the pending step. The cleared flag makes any step that still runs
        // return without reposting.
        running = false;
        handler.removeCallbacks(step);
    }
}
