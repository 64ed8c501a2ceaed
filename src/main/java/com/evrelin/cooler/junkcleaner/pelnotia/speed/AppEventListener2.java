/*
 * Callback that receives one event's origin, name, parameter bundle and timestamp.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

public interface AppEventListener2 {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
