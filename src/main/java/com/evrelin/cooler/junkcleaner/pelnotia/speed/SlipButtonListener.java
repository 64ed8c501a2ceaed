/*
 * A single-method interface that passes the flipped button and a checked flag; a lambda can
 * implement it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.SlipButton;

/**
 * Told when the user flips a {@link SlipButton}.
 */
public interface SlipButtonListener {
    void onCheckedChanged(SlipButton sb, boolean checked);
}
