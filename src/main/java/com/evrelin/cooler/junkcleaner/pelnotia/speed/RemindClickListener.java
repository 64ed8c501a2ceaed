/*
 * Hides the content view's remind view on any tap. INVISIBLE keeps the card's space in the layout,
 * unlike GONE.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * A tap on the quick boost's reminder card puts the card away.
 */
public class RemindClickListener implements View.OnClickListener {
    final MemoryBoostContentView view;

    public RemindClickListener(MemoryBoostContentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MemoryBoostContentView.getRemindView(view).setVisibility(View.INVISIBLE);
    }
}
