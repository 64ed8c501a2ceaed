/*
 * Keeps two static maps keyed by scan type code, one giving a result index and one a scanner class
 * name, and builds scanners from them by reflection. init must run before the other methods. Until
 * then the maps are empty, getIndex returns defaultId, getCount returns 0 and createScanners
 * returns an empty list. createScanners walks the codes in the index map's insertion order and
 * looks each one up in the class name map. A code with no class name, or whose class fails to load
 * or instantiate, is dropped, so the list can be shorter than getCount.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Maps scan type codes to result indexes and scanner class names,
 * and creates the scanners by reflection.
 */
public class ScannerRegistry {
    /**
     * Index returned for codes without a registered entry.
     */
    public static int defaultId = -1;
    /**
     * LinkedHashMap keeps insertion order, and that order decides the order of the list
     * createScanners returns.
     */
    private static LinkedHashMap<Integer, Integer> codeToIndex = new LinkedHashMap<>(9);
    private static LinkedHashMap<Integer, String> classNameByCode = new LinkedHashMap<>(9);

    /**
     * Registers the index values and the scanner class names.
     */
    public static void init() {
        registerIndexes();
        registerClassNames();
    }

    /**
     * Registers the result index of each scan type code.
     */
    private static void registerIndexes() {
        // The insertion order 0, 9, 1, 2, 3, 5, 4, 6 becomes the scanner order; for example code 0
        // gets index 6 and code 9 gets index 8.
        codeToIndex.put(0, 6);
        codeToIndex.put(9, 8);
        codeToIndex.put(1, 0);
        codeToIndex.put(2, 1);
        codeToIndex.put(3, 2);
        codeToIndex.put(5, 3);
        codeToIndex.put(4, 4);
        codeToIndex.put(6, 5);
    }

    private static void registerClassNames() {
        classNameByCode.put(1, SystemScanner.class.getName());
        classNameByCode.put(2, RemnantScanner.class.getName());
        classNameByCode.put(3, DatabaseJunkScanner.class.getName());
        classNameByCode.put(5, EmptyFolderScanner.class.getName());
        classNameByCode.put(4, ThumbnailScanner.class.getName());
        classNameByCode.put(6, LogFileScanner.class.getName());
        classNameByCode.put(0, JunkScanner.class.getName());
        classNameByCode.put(9, MemoryJunkScanner.class.getName());
    }

    public static int getIndex(int code) {
        Integer index = codeToIndex.get(code);
        return (index == null) ? defaultId : index.intValue();
    }

    public static boolean isSupported(int code) {
        // A code with no entry, such as 7, maps to defaultId and is reported as unsupported.
        return (getIndex(code) == defaultId) ? false : true;
    }

    public static int getCount() {
        // After init this is 8, one per registered code.
        return codeToIndex.size();
    }

    public static List<AbstractMemoryScanner> createScanners() {
        List<AbstractMemoryScanner> scanners = new ArrayList<>(classNameByCode.size());
        Set<Integer> codes = codeToIndex.keySet();
        // Codes come from the index map, so a class name registered without an index would never
        // be created.
        for (Integer code : codes) {
            String className = classNameByCode.get(code);
            if (TextUtils.isEmpty(className)) {
                continue;
            }
            AbstractMemoryScanner scanner = createScanner(className);
            if (scanner != null) {
                scanners.add(scanner);
            }
        }
        return scanners;
    }

    private static AbstractMemoryScanner createScanner(String className) {
        Logger.debug("DiskScan", "createScanner() = " + className);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Class<?> classs = Class.forName(className);
            // Needs an accessible no-argument constructor; reflection failures below are printed
            // and give null, which createScanners skips.
            return (AbstractMemoryScanner) classs.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
