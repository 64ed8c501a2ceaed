/*
 * Flips the FlashView's checkbox, stores the new state in preferences, re-renders the content and
 * enables the start button only when checked.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashToggleClickListener implements View.OnClickListener {
    final FlashView flashView;
    final Context context;

    public FlashToggleClickListener(FlashView flashView, Context context) {
        this.flashView = flashView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !FlashView.getCheckBoxChecked(flashView);
        FlashView.setCheckBoxChecked(flashView, checked);
        // The flag is flipped first so the stored value and the button both follow the new state;
        // e.g. false becomes true, is saved as true and enables the button.
        new PreferenceStore(context).putBoolean(FlashView.getCheckBoxStateKey(), FlashView.getCheckBoxChecked(flashView));
        FlashView.refreshContent(flashView);
        FlashView.applyStartButtonEnable(flashView, FlashView.getCheckBoxChecked(flashView));
    }
}
