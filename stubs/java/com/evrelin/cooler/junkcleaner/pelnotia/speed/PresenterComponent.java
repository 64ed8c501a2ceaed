// Stand-in for the mobile-ads SDK's presenter subcomponent (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The graph of one presenter.
 */
public interface PresenterComponent {
}
