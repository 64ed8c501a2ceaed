/*
 * Collects groups and entry lists in step, so index i of items holds the entries of group i.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the results a ScanDelegate forwards, and the listener it forwards them to.
 */
public class ScanOwner {
    MemoryScanListener listener;
    final List<CleanGroup> groups = new ArrayList<>();
    final List<List<JunkItem2>> items = new ArrayList<>();

    void addResults(CleanGroup group, List<JunkItem2> children) {
        groups.add(group);
        items.add(children);
    }
}
