/*
 * Holder for one game slot of GameBoostSectionHolder: the constructor sets only the back
 * reference, and the section fills icon, title and container afterwards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GameSlotHolder {
    final GameBoostSectionHolder outer;

    ImageView icon;
    TextView title;
    View container;

    public GameSlotHolder(GameBoostSectionHolder gameBoostSectionHolder) {
        this.outer = gameBoostSectionHolder;
    }
}
