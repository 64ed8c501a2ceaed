/*
 * Names each drawn part of the arc bar, one per paint that is set up separately.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The parts of ArcProgressBar that each have their own paint.
 */
public enum ArcPaintType {
    PROGRESS_BG,
    PROGRESS,
    FILL_PROGRESS,
    DIAL_CHECK,
    DIAL_UNCHECK,
    TEXT_PROGRESS,
    TEXT_PUNCTUATION
}
