/*
 * Tap handler for GameBoostViewHolder's grid: positions below games.size() are games, and the
 * position right after them is an add cell. Every tap, on either kind of cell, records the current
 * time as the last game click.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameAddActivity;

class GameItemClickListener implements AdapterView.OnItemClickListener {
    final GameBoostViewHolder outer;

    GameItemClickListener(GameBoostViewHolder gameBoostViewHolder) {
        this.outer = gameBoostViewHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the cell after the last game opens the add screen
        if (position == outer.games.size()) {
            Intent intent = new Intent(outer.context, GameAddActivity.class);
            Bundle bundle = new Bundle();
            // The current games go to GameAddActivity as a serializable extra under "list".
            bundle.putSerializable("list", outer.games);
            intent.putExtras(bundle);
            outer.context.startActivity(intent);
        } else {
            // With 3 games, positions 0 to 2 call onGameClick and position 3 opens the add screen.
            AppItem item = outer.games.get(position);
            outer.onGameClick(view, item);
        }
        CleanPrefs.setLastGameClickTime(System.currentTimeMillis());
    }
}
