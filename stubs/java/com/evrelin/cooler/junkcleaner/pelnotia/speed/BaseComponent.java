// Stand-in for the measurement SDK's base of its app components (zzhf) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A measurement component that belongs to an AppComponentHolder.
 */
public class BaseComponent {
    final AppComponentHolder app;

    BaseComponent(AppComponentHolder app) {
        this.app = app;
    }
}
