/*
 * The values an icon load reads from a row, so the result can be matched back to that row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.ImageView;

/**
 * A row waiting for an app icon: the image view to fill, the row's position, and the visibility
 * and extra value the loader hands back with the icon.
 */
public interface IconLoadTarget {
    ImageView getIcon();

    int getPosition();

    int getVisibility();

    int getExtra();
}
