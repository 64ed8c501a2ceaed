// Stand-in for the mobile-ads SDK's request signals (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONObject;

/**
 * The package signals of an ad request.
 */
public class RequestSignals {
    final JSONObject signals;

    public RequestSignals(JSONObject signals) {
        this.signals = signals;
    }
}
