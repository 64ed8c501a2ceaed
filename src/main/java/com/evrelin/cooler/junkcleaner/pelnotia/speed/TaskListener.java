/*
 * Animation listener that writes the animator's current Integer value, as plain text, into the
 * activity's title view on every update; a non-Integer value throws ClassCastException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

public class TaskListener implements ValueUpdateListener {
    final MemoryCleanActivity activity;

    public TaskListener(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(ArrowAnimator animator) {
        MemoryCleanActivity.getTitleView(this.activity).setText(((Integer) animator.getAnimatedValue()) + "");
    }
}
