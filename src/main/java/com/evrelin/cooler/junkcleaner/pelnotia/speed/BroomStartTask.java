/*
 * Runs as the callback that follows the broom's sweep in and starts its exit animation; the error
 * argument is ignored, so the exit runs either way.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Sends the broom, which has swept into the middle, back out over the ball.
 */
public class BroomStartTask extends AsyncCallback {
    final MemoryBoostContentView view;

    public BroomStartTask(MemoryBoostContentView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception error) {
        MemoryBoostContentView.getBroomView(view).animateOut();
    }
}
