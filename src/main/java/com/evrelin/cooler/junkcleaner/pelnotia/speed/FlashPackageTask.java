/*
 * Prepares the flash ad config with AdLoader, then marks it installed when AdLoader finds it on
 * the device.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashPackageTask extends BaseTask {
    final FlashView flashView;

    public FlashPackageTask(FlashView flashView, String caller) {
        super(caller);
        this.flashView = flashView;
    }

    @Override
    public void execute() {
        // An IconLoadException or RuntimeException from any step is swallowed, leaving the
        // installed flag unchanged; a failure in prepare also skips the install check.
        try {
            AdLoader.prepare(FlashView.getAdConfig(flashView));
            boolean isInstalled = AdLoader.isInstalled(flashView.getContext(), FlashView.getAdConfig(flashView));
            if (isInstalled) {
                AdLoader.setInstalled(FlashView.getAdConfig(flashView), true);
            }
        } catch (IconLoadException | RuntimeException e) {

        }
    }
}
