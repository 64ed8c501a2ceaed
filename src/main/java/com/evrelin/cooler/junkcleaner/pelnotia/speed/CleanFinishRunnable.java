/*
 * Posted one second after a clean finishes to start the row's slide-out and collapse through the
 * originating CleanClickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class CleanFinishRunnable implements Runnable {
  final CleanCountdownCallback callback;

  CleanFinishRunnable(CleanCountdownCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.parent.animateRemove();
  }
}
