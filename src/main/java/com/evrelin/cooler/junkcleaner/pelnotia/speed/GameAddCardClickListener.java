/*
 * Click listener for the add-games feed card; each click runs a ReloadGameListTask through
 * TaskScheduler, which refetches the game list and then cleans those games' caches.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class GameAddCardClickListener implements View.OnClickListener {

    final GameAddCardHolder outer;

    GameAddCardClickListener(GameAddCardHolder gameAddCardHolder) {
        this.outer = gameAddCardHolder;
    }

    @Override
    public void onClick(View view) {
        TaskScheduler.run(new ReloadGameListTask(this));
    }
}
