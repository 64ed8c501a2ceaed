/*
 * The two calls VideoPlaybackManager makes: startPlay on the target that asks, and stopPlay on the
 * one it displaces.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A view that can play an ad video when VideoPlaybackManager lets it, and stop when another takes
 * over.
 */
public interface VideoPlayTarget {
    void startPlay();

    void stopPlay();
}
