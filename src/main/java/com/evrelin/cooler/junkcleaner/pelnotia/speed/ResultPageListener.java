/*
 * Callback a result screen implements to learn when its result page may show.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The result screen, told by its ad fragment when the result may be shown.
 */
public interface ResultPageListener {

    void showResultPage();
}
