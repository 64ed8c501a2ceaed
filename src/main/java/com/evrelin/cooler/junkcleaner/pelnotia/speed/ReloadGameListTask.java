/*
 * Task behind the add-games card click: execute fetches the manager's game list into the card
 * holder's games field, and callback cleans those games' caches and shows a toast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.Toast;

class ReloadGameListTask extends BackgroundTask {
    final GameAddCardClickListener outer;

    ReloadGameListTask(GameAddCardClickListener gameAddCardClickListener) {
        this.outer = gameAddCardClickListener;
    }

    @Override
    public void execute() {
        outer.outer.games = GameManager.Companion.getInstance("getGameList").getGames();
    }

    @Override
    public void callback(Exception exception) {
        // Runs after execute, so games holds the list that was just fetched.
        GameCleanCache.clean(outer.outer.context, outer.outer.games);
        ToastUtils.show(outer.outer.context.getString(2131558740),Toast.LENGTH_SHORT);
    }
}
