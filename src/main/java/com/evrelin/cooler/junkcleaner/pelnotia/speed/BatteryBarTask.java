package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Scheduled callback that highlights the holder's memoryBar. showTip picks it when the battery
 * value is the largest.
 */
class BatteryBarTask extends AsyncCallback {
    final HomeViewHolder home;

    BatteryBarTask(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void callback(Exception exception) {
        this.home.memoryBar.highlight();
    }
}
