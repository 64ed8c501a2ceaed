/*
 * Runs the flash ad config's action through MessageActionHandler, tagged "from_flash", and then
 * reports the click to AdManager2.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashDetailClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashDetailClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View v) {
        // Action type 0 means no action, so neither the handler nor the click report runs; the ad
        // config must be non-null here.
        if (FlashView.getAdConfig(flashView).getContent().getActionType() == 0) {
            return;
        }

        MessageActionHandler.handle(
                FlashView.getContext(flashView),
                FlashView.getAdConfig(flashView).getId(),
                FlashView.getAdConfig(flashView).getContent().getActionType(),
                FlashView.getAdConfig(flashView).getContent().getActionParam(),
                "from_flash"
        );
        AdManager2.getInstance().reportClick(FlashView.getAdConfig(flashView));
    }
}
