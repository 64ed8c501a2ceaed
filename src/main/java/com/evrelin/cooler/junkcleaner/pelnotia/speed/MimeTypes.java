/*
 * Exposes the platform lookup through the Map interface, without building or holding a table.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.webkit.MimeTypeMap;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The mime type of a lower-case file extension ("pdf" gives "application/pdf"), from the
 * platform's table.
 */
public class MimeTypes {
    /**
     * get asks MimeTypeMap on every call and returns null for unknown extensions. entrySet is
     * empty, so size, iteration and containsKey see no entries even when get finds one. put throws
     * as in AbstractMap.
     */
    public static final java.util.Map<String, String> extensionTypes = new AbstractMap<String, String>() {
        @Override
        public String get(Object extension) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(String.valueOf(extension));
        }

        @Override
        public Set<Entry<String, String>> entrySet() {
            return Collections.emptySet();
        }
    };
}
