/*
 * Turns every message delivered on its looper, whatever its content, into a background ScanTask
 * that scans the media types queued on the scanner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ScanHandler extends Handler {
    final MediaScanner scanner;
    ScanHandler(MediaScanner scanner, Looper looper) {
        super(looper);
        this.scanner = scanner;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        TaskScheduler.execute(new ScanTask(this,"WatchFile"));
    }
}
