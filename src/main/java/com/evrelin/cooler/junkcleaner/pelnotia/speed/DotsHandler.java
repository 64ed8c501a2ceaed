/*
 * Drives the dots animation on the home status line through a self-reposting message loop, sharing
 * dotCount and statusText with the holder.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Message;

// Cycles zero to three dots around the status text every 500 ms while scanning
class DotsHandler extends Handler {
    final HomeViewHolder home;

    DotsHandler(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void handleMessage(Message msg) {
        int index = msg.arg1;
        // arg1 counts ticks from 0, so the dots cycle 0, 1, 2, 3, 0; for example, tick 5 gives 5 %
        // 4 = 1 dot.
        this.home.dotCount = index % 4;
        String heads = "";
        String tails = "";
        for (int i = 0; i < this.home.dotCount; i++) {
            heads = heads + " ";
            tails = tails + ".";
        }
        // The old decoration is stripped first so spaces and dots do not pile up; the same number
        // of leading spaces as trailing dots is added.
        this.home.statusText.setText(heads + this.home.stripDecorations(this.home.statusText.getText().toString()) + tails);
        index++;
        if (index <= Integer.MAX_VALUE) {
            // Reposts itself every 500 ms; the loop ends only when messages of what 0 are removed,
            // as stopDots, showSize and onScanFinished do.
            Message next = this.home.dotsHandler.obtainMessage(0);
            next.arg1 = index;
            this.home.dotsHandler.sendMessageDelayed(next, 500);
        }
    }
}
