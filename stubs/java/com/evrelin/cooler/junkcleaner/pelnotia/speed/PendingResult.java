// Stand-in for the mobile-ads SDK's ListenableFuture (zzdzw) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.CompletableFuture;

/**
 * A result that completes later, with a value or an error.
 */
public class PendingResult<T> extends CompletableFuture<T> {
}
