/*
 * Click listener holding a FlashView whose onClick does nothing, so views given it take taps with
 * no effect.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashEmptyClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashEmptyClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View v) {

    }
}
