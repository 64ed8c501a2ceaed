// Stand-in for the cmd ad SDK's click listener of a cmd ad image (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.cmd.CmdAdView;

/**
 * Hears a tap on a cmd ad's image.
 */
public class CmdAdClickListener implements View.OnClickListener {
    final CmdAdView view;

    public CmdAdClickListener(CmdAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Logger.d("AD.Cmd", "clicked " + view.getAdId());
    }
}
