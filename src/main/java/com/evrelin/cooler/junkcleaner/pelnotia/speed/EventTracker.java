/*
 * Every overload funnels into trackPage, which reports the page name through Stats with the
 * application context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Records that a result page (a feed page such as "memory_result_page_1738") was shown.
 */
public class EventTracker {

    public static void trackPage(String page, long duration) {
        Stats.reportPage(AppContext.get(), page);
    }

    public static void logEvent(String page, long duration, int count, int type) { trackPage(page, duration); }

    public static void trackResultPage(String page, long duration, int count, int type) { trackPage(page, duration); }
}
