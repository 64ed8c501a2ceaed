// Stand-in for the cmd ad SDK's handler of a cmd ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talnero.ads.cmd.CmdAdView;

/**
 * Gets a cmd ad view's events on the main thread: 1 shows the loaded image.
 */
public class CmdAdHandler extends Handler {
    final CmdAdView view;

    public CmdAdHandler(CmdAdView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            CmdAdView.tryShowImage(view);
        }
    }
}
