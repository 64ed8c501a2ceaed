/*
 * Changes the layout's height by queuing messages on an ExpandLayoutHandler made for this view,
 * and clears anything still pending on it before each new run. The static helpers let other code
 * set the height or the expanding flag directly.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ExpandLayoutHandler;

/**
 * A LinearLayout (inside a LinearLayout) that folds away or opens up by stepping its height
 * through ExpandLayoutHandler.
 */
public class ExpandLayout extends LinearLayout {
    private static final int STEPS = 5;
    private static final long STEP_MILLIS = 40;

    private final ExpandLayoutHandler handler = new ExpandLayoutHandler(this);
    private boolean expanding;
    /**
     * This is the height show() sends. It starts as WRAP_CONTENT, and hide() overwrites it only
     * when the params hold a nonzero height, so hiding an already folded layout keeps the earlier
     * value.
     */
    private int openHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void updateHeight(ExpandLayout layout, int height) {
        // The layout params must already be set, as they are once the view sits in a parent,
        // because getLayoutParams() is null before that.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = height;
        layout.setLayoutParams(params);
    }

    public static void setExpanding(ExpandLayout layout, boolean expanding) {
        layout.expanding = expanding;
    }

    /**
     * Folds the layout to no height in a few steps.
     */
    public void hide() {
        int height = getHeight();
        if (getLayoutParams().height != 0) {
            openHeight = getLayoutParams().height;
        }
        animateTo(height, 0);
    }

    /**
     * Opens the layout to the height it had before hide().
     */
    public void show() {
        expanding = true;
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain(handler, 2, openHeight));
        handler.sendMessage(Message.obtain(handler, 1));
    }

    private void animateTo(int from, int to) {
        expanding = true;
        handler.removeCallbacksAndMessages(null);
        // Step i targets from + (to - from) * i / 5 in integer maths. Going from 300 to 0 gives
        // 240, 180, 120, 60 and 0 at 40 to 200 ms, and the last step always lands exactly on to.
        for (int i = 1; i <= STEPS; i++) {
            Message message = Message.obtain(handler, 0, from + (to - from) * i / STEPS, 0);
            handler.sendMessageDelayed(message, STEP_MILLIS * i);
        }
        // This message has the same delay as the fifth step but is sent after it, so it is queued
        // behind it.
        handler.sendMessageDelayed(Message.obtain(handler, 1), STEP_MILLIS * STEPS);
    }
}
