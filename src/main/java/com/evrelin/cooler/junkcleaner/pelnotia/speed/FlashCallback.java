package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * Flash的行为侦听器
 */
public interface FlashCallback {
    /**
     * 当Flash 展示完成或者点击到AD后
     */
    void onFlashAction(View view, boolean canToApp);
}
