/*
 * Message handler on the creating thread's looper that applies height changes to an ExpandLayout.
 * A what value of 0 sets the height to arg1 through ExpandLayout.updateHeight, and 1 clears the
 * expanding flag. A value of 2 writes an Integer obj straight into the layout's params.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.widget.ExpandLayout;

public class ExpandLayoutHandler extends Handler {
    final ExpandLayout expandLayout;

    public ExpandLayoutHandler(ExpandLayout expandLayout) {
        this.expandLayout = expandLayout;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ExpandLayout.updateHeight(this.expandLayout, message.arg1);
                break;
            case 1:
                ExpandLayout.setExpanding(this.expandLayout, false);
                break;
        }
        // Checked apart from the switch. A null or non-Integer obj is ignored, and the params must
        // be LinearLayout params for the cast to hold.
        if (((message.what == 2) && (message.obj != null))
                && ((message.obj instanceof Integer))) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.expandLayout
                    .getLayoutParams();
            layoutParams.height = ((Integer) message.obj).intValue();
            this.expandLayout.setLayoutParams(layoutParams);
        }
    }
}
