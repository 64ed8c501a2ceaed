// Stand-in for com.mopub.mobileads.MoPubErrorCode of the MoPub SDK (outside code).
package com.mopub.mobileads;

/**
 * Why an ad request brought no ad.
 */
public enum MoPubErrorCode {
    NO_FILL
}
