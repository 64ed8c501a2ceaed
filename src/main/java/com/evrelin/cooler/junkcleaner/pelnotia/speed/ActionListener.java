package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/** Listener for a single action event. */
public interface ActionListener {
  void act();
}
