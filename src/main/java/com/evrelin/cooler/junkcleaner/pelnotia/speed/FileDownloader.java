/*
 * One start call does the whole transfer on the calling thread: it asks the client for the url
 * from the existing length, decides from the response code whether to append or rewrite, streams
 * the body while reporting progress, then records completion.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads a url into a file, going on from the bytes already in it when resuming; the listener
 * hears the start, the progress and the result.
 */
public class FileDownloader {

    private final String url;
    private final AdData2 file;
    private final boolean resume;
    private boolean completed;

    public FileDownloader(String url, AdData2 file, boolean resume) {
        this.url = url;
        this.file = file;
        this.resume = resume;
    }

    public long getDownloadedLength() {
        return resume && file.exists() ? file.getSize() : 0L;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void start(DownloadHttpClient client, Object tag, DownloadListener listener) throws IOException {
        long start = getDownloadedLength();
        HttpURLConnection connection = client.open(url, start);
        int code = connection.getResponseCode();
        // Appends only when bytes exist and the server answered 206; any other code means the
        // whole body is coming, so the file is rewritten from offset 0.
        boolean append = start > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
            start = 0;
        }
        // For example, resuming at 1000 bytes with 500 remaining gives a total of 1500.
        long total = start + connection.getContentLength();
        listener.onStart(url, start, total);
        long done = start;
        try (InputStream in = connection.getInputStream();
             OutputStream out = new FileOutputStream(file.toFile(), append)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                listener.onProgress(url, done, total);
            }
        }
        // An unknown length (negative) counts as complete once the stream ends; otherwise done
        // must reach total.
        completed = connection.getContentLength() < 0 || done >= total;
        listener.onResult(url, completed);
    }
}
