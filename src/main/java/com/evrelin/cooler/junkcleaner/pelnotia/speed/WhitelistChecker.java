/*
 * A linear search across an array of raw lists, where the position of the first hit becomes the
 * result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Looks a package or path up in whitelists.
 */
public class WhitelistChecker {

    /**
     * The 1-based number of the first list holding the value, or 0 when none does.
     */
    public static int checkWhitelist(String value, List[] lists) {
        // Example: a value held in lists[1] and lists[2] gives 2. Null entries are skipped, and
        // contains compares with equals. An empty array gives 0.
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null && lists[i].contains(value)) {
                return i + 1;
            }
        }
        return 0;
    }
}
