// Stand-in for com.flurry.android.FlurryConfig, Flurry's remote config (outside code). It fetches
// nothing from the network: it answers from the key/value pairs that the person running the app
// puts in one JSON object, the file remote_config.json in the app's files folder.
package com.flurry.android;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Remote config values by key, read from the local config file on each call; a key the file
 * lacks, or a missing or unreadable file, answers the caller's default. A value that is a JSON
 * object or array answers as its JSON text.
 */
public class FlurryConfig {

    private static final String CONFIG_FILE = "remote_config.json";

    private static FlurryConfig instance;

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    /**
     * This stub rereads the local file on every call and contacts no server, unlike Flurry, which
     * answers from config fetched remotely; a missing key, missing file or bad JSON gives
     * defaultValue.
     */
    public String getString(String key, String defaultValue) {
        File file = new File(AppContext.getContext().getFilesDir(), CONFIG_FILE);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optString(key, defaultValue);
        } catch (IOException | JSONException e) {
            return defaultValue;
        }
    }
}
