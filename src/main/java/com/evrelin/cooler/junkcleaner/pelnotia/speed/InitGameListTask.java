/*
 * Task for the first load: execute builds the manager's game list, then callback binds it with the
 * stored autoClean flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class InitGameListTask extends BackgroundTask {
    final GameBoostViewHolder outer;
    final boolean autoClean;

    InitGameListTask(GameBoostViewHolder gameBoostViewHolder, boolean autoClean) {
        this.outer = gameBoostViewHolder;
        this.autoClean = autoClean;
    }

    @Override
    public void execute() {

        outer.gameManager.initGameList();
    }

    @Override
    public void callback(Exception exception) {

        // The exception is not checked, so the list is bound whether or not execute succeeded.
        outer.bindGameList(autoClean);
    }
}
