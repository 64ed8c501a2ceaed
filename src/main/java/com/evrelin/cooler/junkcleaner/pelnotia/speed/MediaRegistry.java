/*
 * Holds media-scanning state in static fields shared across the process. This state includes the
 * name patterns used to classify files, per-type counts and callbacks, scanned paths, scan flags
 * and the retriever class. Log messages fan out to every registered listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MediaRegistry {
    public static Map<MediaType, Integer> typeCounts = new HashMap<>();
    public static String musicPattern;
    public static MediaItemsCallback watcher;
    public static String[] musicNames;
    public static String[] videoNames;
    public static Set<String> scannedPaths = new HashSet<>();
    public static String videoPattern;
    public static final Map<MediaType, List<DoneCallback>> itemsByType = new HashMap<>();
    public static boolean scanning;
    public static final Vector<StringCallback> listeners = new Vector<>();
    public static boolean ready;
    public static Class<? extends MetadataRetriever> processorClass;
    public static boolean enabled = true;

    static {
        // The default listener is added when the class loads, so messages are logged even if
        // nothing else registers.
        listeners.addElement(new DefaultMediaListener());
        processorClass = MetadataRetrieverImpl.class;
    }

    public static void log(String msg) {
        for (StringCallback listener : listeners) {
            try {
                listener.onResult(msg);
            } catch (Exception e) {
                LogUtil.logError("Media.DEF", e);
            }
        }
    }
}
