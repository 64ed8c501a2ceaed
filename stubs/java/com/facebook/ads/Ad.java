// Stand-in for com.facebook.ads.Ad of Facebook Audience Network 5.x (outside code; no network).
package com.facebook.ads;

/**
 * Any Audience Network ad, as the listeners receive it.
 */
public interface Ad {
}
