/*
 * Long-press menu actions for one grid position of GameBoostViewHolder. Uninstall stores the game
 * as pendingGame and starts removing its package, and refresh drops it from the list once the
 * package is gone. Remove drops the game from the lists at once and reports it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class GameItemActionCallback extends GameListMenu {
    final GameItemLongClickListener outer;
    final int position;

    GameItemActionCallback(GameItemLongClickListener itemLongClickListener, int i) {
        this.outer = itemLongClickListener;
        this.position = i;
    }

    @Override
    public void onUninstall() {
        outer.outer.pendingGame = outer.outer.games.get(position);
        PackageUtils.uninstall(outer.outer.context, outer.outer.pendingGame.getPackageName());
    }

    @Override
    public void onRemove() {
        AppItem item = outer.outer.games.get(position);
        outer.outer.removeGame(item);
        UiAnalyticsReporter.reportGameRemove(outer.outer.context, item.getName(), item.getPackageName());
    }
}
