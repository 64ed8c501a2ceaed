/*
 * Two load timings for an ad source: preloaded early, or normal on request.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * When a layer's ad source is loaded: ahead of its use (preload) or only when a card asks.
 */
public enum LoadPriority {
    PRIOR_PRELOAD,
    NORMAL
}
