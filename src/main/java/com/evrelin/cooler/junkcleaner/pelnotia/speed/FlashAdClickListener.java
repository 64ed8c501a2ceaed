/*
 * Once the FlashView's checkbox is checked, a click stores the flash confirmation, marks the view
 * as a pro user and starts its timer with the view's own delay.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashAdClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashAdClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View v) {
        if (!FlashView.getCheckBoxChecked(flashView)) {
            return;
        }
        CleanPrefs.setFlashConfirmed(FlashView.getActivity(flashView), true);
        // Setting pro user lets FlashDelayedShowTask and FlashLoadTask get past their isProUser
        // checks.
        FlashView.setProUser(flashView, true);
        FlashView.startTimerOf(flashView, FlashView.getDelayMillis(flashView));
    }
}
