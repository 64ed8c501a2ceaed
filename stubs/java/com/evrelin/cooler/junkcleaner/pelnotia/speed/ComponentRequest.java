// Stand-in for the mobile-ads SDK's component request (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Asks for a request component.
 */
public interface ComponentRequest<T> {
    T createComponent();
}
