/*
 * Every callback carries the url, so one listener can follow several downloads at once.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears a file download: its start (url, length already there, total), its progress (url, done,
 * total) and its end.
 */
public interface DownloadListener {
    void onStart(String url, long startLength, long totalLength);

    void onResult(String url, boolean succeeded);

    void onProgress(String url, long completedLength, long totalLength);
}
