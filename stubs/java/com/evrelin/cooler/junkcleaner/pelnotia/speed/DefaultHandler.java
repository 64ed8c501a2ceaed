// Stand-in for the mobile-ads SDK's default handler (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The handler used when no other is bound.
 */
public class DefaultHandler {
}
