/*
 * Callback that showGameSummary schedules through TaskScheduler; when it runs, it reveals the
 * holder's circle view and starts its animation.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class GameBoostRefreshCallback extends AsyncCallback {
    final GameBoostViewHolder outer;

    GameBoostRefreshCallback(GameBoostViewHolder gameBoostViewHolder) {
        this.outer = gameBoostViewHolder;
    }

    @Override
    public void callback(Exception exception) {
        outer.showCircle();
    }
}
