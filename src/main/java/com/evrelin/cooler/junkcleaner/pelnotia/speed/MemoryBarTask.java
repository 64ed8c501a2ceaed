/*
 * Scheduled callback that highlights the holder's diskBar. showTip picks it when the space score
 * is largest.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class MemoryBarTask extends AsyncCallback {
    final HomeViewHolder home;

    MemoryBarTask(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void callback(Exception exception) {
        this.home.diskBar.highlight();
    }
}
