// Stand-in for the cmd ad SDK's load task of a cmd ad view (outside code); with no commands the
// load fails.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.cmd.CmdAdView;

/**
 * Loads the command of a cmd ad view's placement.
 */
public class CmdAdLoadTask extends BaseTask {
    final CmdAdView view;

    public CmdAdLoadTask(CmdAdView view, String name) {
        super(name);
        this.view = view;
    }

    @Override
    public void execute() {
        Logger.d("AD.Cmd", "no command for " + CmdAdView.placementIdOf(view));
        TaskRunner.runOnUiThread(new CmdAdLoadFailedTask(view));
    }
}
