/*
 * Long-press handler for the game grid: on a game cell it shows the remove/uninstall menu for that
 * position and consumes the event.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

class GameItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GameBoostViewHolder outer;

    GameItemLongClickListener(GameBoostViewHolder gameBoostViewHolder) {
        this.outer = gameBoostViewHolder;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The add cell after the last game has no menu; returning false leaves the long press
        // unhandled.
        if (position == outer.games.size()) {
            return false;
        }

        new GameItemActionCallback(this, position).show(outer.context, view);

        return true;
    }
}
