/*
 * A single-method listener, so a lambda can be passed for it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * Hears a click on a video cover (its image or its start button).
 */
public interface ClickCallback {
    void onClick(View view);
}
