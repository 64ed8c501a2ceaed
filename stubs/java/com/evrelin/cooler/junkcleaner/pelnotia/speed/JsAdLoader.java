// Stand-in for the ShareMob ad SDK's JS ad loader (outside code); it calls no ad server and answers
// with a plain ad made from the request.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the JS ad of a placement and hands its JSON to the listener.
 */
public class JsAdLoader {
    final Context context;
    final String placementId;
    final int count;
    final boolean preload;
    final int loadType;

    public JsAdLoader(Context context, String placementId, int count, boolean preload, int loadType) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
        this.preload = preload;
        this.loadType = loadType;
    }

    public void load(AdLoadListener listener) {
        JSONObject ad = new JSONObject();
        try {
            ad.put("ad_id", placementId + "_ad");
            ad.put("creative_id", placementId + "_creative");
            ad.put("click_url", "");
            ad.put("content", "<html><body><h3>Ad</h3><p>Sponsored</p><button>Open</button></body></html>");
            ad.put("width", 320);
            ad.put("height", 50);
        } catch (JSONException e) {
            return;
        }
        listener.onConfigUpdate2(ad.toString(), 0, false);
    }
}
