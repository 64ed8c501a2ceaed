/*
 * Receives the sorted per-app results once a scan ends or earlier results are reused.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

public interface ScanListener {
    void onScanFinished(List<AppJunkInfo> results);
}
