/*
 * Holds a SQL selection clause and its arguments, built by BaseJunkScanner.buildSelection,
 * together with the scanner that built it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class ScanSelection {
    String selection;
    String[] selectionArgs;
    final BaseJunkScanner scanner;

    protected ScanSelection(BaseJunkScanner scanner) {
        this.scanner = scanner;
    }
}
