// Stand-in for the mobile-ads SDK's chained ad loader (zzcwg) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads ads by fetching, caching and scheduling, and logs as it goes.
 */
public class AdChain<RequestT, ResponseT, ResultT> implements AdStrategy {
    final AdFetcher fetcher;
    final AdCache cache;
    final AdScheduler scheduler;
    final AdLogger logger;

    public AdChain(AdFetcher fetcher, AdCache cache, AdScheduler scheduler, AdLogger logger) {
        this.fetcher = fetcher;
        this.cache = cache;
        this.scheduler = scheduler;
        this.logger = logger;
    }
}
