/*
 * Keeps at most one open connection. Each open closes the previous one first, and close clears the
 * field so a second close does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP connections of a download with its connect and read timeouts, and closes the last
 * one.
 */
public class DownloadHttpClient {

    private final int connectTimeout;
    private final int readTimeout;
    private HttpURLConnection connection;

    public DownloadHttpClient(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** Opens a GET of the url from the given byte on. */
    HttpURLConnection open(String url, long fromByte) throws IOException {
        close();
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        // A resume sends an open-ended byte range: from byte 1024 it asks for "bytes=1024-". At 0
        // or below no Range header is sent, so the whole resource is requested.
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
