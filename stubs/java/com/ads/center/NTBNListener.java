// Stand-in for com.ads.center.NTBNListener of the ad-center SDK (outside code; no network).
package com.ads.center;

/**
 * Hears the outcome of an ad-center request: whether an ad came and a short message.
 */
public interface NTBNListener {
    void onFinish(boolean success, String message);
}
