// Stand-in for com.mopub.nativeads.NativeErrorCode of the MoPub SDK (outside code).
package com.mopub.nativeads;

/**
 * Why a native ad request brought no ad.
 */
public enum NativeErrorCode {
    NETWORK_NO_FILL,
    UNSPECIFIED
}
