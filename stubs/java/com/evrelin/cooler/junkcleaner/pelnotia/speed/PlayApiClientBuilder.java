// Stand-in for Play services' GoogleApiClient.Builder (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Builds a PlayApiClient.
 */
public class PlayApiClientBuilder {
    private PlayConnectionFailedListener failedListener;

    public PlayApiClientBuilder(Context context) {
    }

    public PlayApiClientBuilder addApi(PlayApi api) {
        return this;
    }

    public PlayApiClientBuilder addConnectionCallbacks(PlayConnectionCallbacks callbacks) {
        // The callbacks are dropped, so onConnected never fires, whereas GoogleApiClient.Builder
        // keeps them.
        return this;
    }

    public PlayApiClientBuilder addOnConnectionFailedListener(PlayConnectionFailedListener listener) {
        this.failedListener = listener;
        return this;
    }

    public PlayApiClient build() {
        return new PlayApiClient(failedListener);
    }
}
