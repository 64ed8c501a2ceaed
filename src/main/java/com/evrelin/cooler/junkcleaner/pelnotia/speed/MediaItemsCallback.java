/*
 * Callback told which media type has results ready.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface MediaItemsCallback {
    public void onItemsResult(MediaType mediaType);
}
