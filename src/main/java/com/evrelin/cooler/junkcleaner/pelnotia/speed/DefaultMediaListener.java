/*
 * Writes each received message to the log under the tag Media.DEF.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class DefaultMediaListener implements StringCallback {
    @Override
    public void onResult(String value) {
        LogUtil.logMessage("Media.DEF", value);
    }
}
