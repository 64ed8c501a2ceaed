/*
 * Lifecycle contract for a flash screen, plus a FlashCallback setter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface FlashController {

    void load();

    void show();

    void hide();

    void release();

    void setFlashCallback(FlashCallback lis);
}
