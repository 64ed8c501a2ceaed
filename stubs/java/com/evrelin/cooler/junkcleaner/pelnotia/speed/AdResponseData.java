// Stand-in for the mobile-ads SDK's ad response data (zzcxm), named apart from the app's AdData
// (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONObject;

/**
 * The data of an ad response; metadata is its JSON metadata.
 */
public class AdResponseData {
    public final JSONObject metadata = new JSONObject();
}
