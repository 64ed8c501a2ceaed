/*
 * Forwards a flash item click to the FlashCallback, passing the View stored in the clicked view's
 * tag. It first reports how long the flash was shown.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashItemClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashItemClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View v) {
        if (FlashView.getFlashCallback(flashView) == null) {
            return;
        }
        View adview = (View) v.getTag();
        if (FlashView.getAdConfig(flashView) != null) {
            // Shown time is now minus the view's start, e.g. start 10000 and now 12500 reports
            // 2500.
            AdManager2.getInstance().reportShow(FlashView.getAdConfig(flashView), System.currentTimeMillis() - FlashView.getStartTimeMillis(flashView));
        }
        FlashView.getFlashCallback(flashView).onFlashAction(adview, true);
    }
}
