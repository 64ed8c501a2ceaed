// Stand-in for the cmd ad SDK's load task of a cmd ad view (outside code). With no command server,
// it makes a plain command from the view's placement: an image command whose image is a plain
// placeholder written where AdResourceHelper finds it (files/cmd_ads).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;

import com.talnero.ads.cmd.CmdAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads the command of a cmd ad view's placement and has the view show it.
 */
public class CmdAdLoadTask extends BaseTask {
    final CmdAdView view;

    public CmdAdLoadTask(CmdAdView view, String name) {
        super(name);
        this.view = view;
    }

    @Override
    public void execute() {
        AdCommand command = new AdCommand("cmd_" + CmdAdView.placementIdOf(view), new ImageDisplayInfo(1, false));
        File image = AdResourceHelper.getImageFile(command, false).toFile();
        image.getParentFile().mkdirs();
        Bitmap placeholder = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(0xFF3F51B5);
        try (FileOutputStream out = new FileOutputStream(image)) {
            placeholder.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            TaskRunner.runOnUiThread(new CmdAdLoadFailedTask(view));
            return;
        }
        CmdAdView.storeAdCommand(view, command);
        CmdAdView.handlerOf(view).sendEmptyMessage(1);
    }
}
