/*
 * Labels which step of a locator's fallback chain produced the reported location.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public enum LocationResultType
{
    None,
    Instant,
    Last,
    Saved,
    ExpiredLast,
    ExpiredSaved
}
