/*
 * A main-thread task that starts MemoryAttractView's beam animation, once it is run by
 * TaskScheduler.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Starts the beam that draws the stopped apps' icons up.
 */
public class AttractStartTask extends AsyncCallback {
    final MemoryBoostContentView view;

    public AttractStartTask(MemoryBoostContentView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception error) {
        // The error argument is ignored, so the beam starts even when an earlier background part
        // failed.
        MemoryBoostContentView.getAttractView(view).start();
    }
}
