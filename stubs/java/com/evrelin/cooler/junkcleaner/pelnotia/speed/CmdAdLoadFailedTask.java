// Stand-in for the cmd ad SDK's load failure notice of a cmd ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.cmd.CmdAdView;

/**
 * Tells, on the main thread, that a cmd ad view found no ad.
 */
public class CmdAdLoadFailedTask implements Runnable {
    final CmdAdView view;

    public CmdAdLoadFailedTask(CmdAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Logger.d("AD.Cmd", "load failed for " + CmdAdView.placementIdOf(view));
    }
}
