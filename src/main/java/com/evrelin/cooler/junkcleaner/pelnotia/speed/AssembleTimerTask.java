/*
 * Runs on a java.util.Timer thread at each scheduled period and asks PointAssembleView to redraw,
 * so each tick becomes one frame.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.TimerTask;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PointAssembleView;

/**
 * PointAssembleView's frame tick: asks the view to draw again.
 */
public class AssembleTimerTask extends TimerTask {
    final PointAssembleView view;

    public AssembleTimerTask(PointAssembleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // postInvalidate rather than invalidate, because a TimerTask runs off the main thread and
        // the redraw must be queued to the view's UI thread.
        view.postInvalidate();
    }
}
