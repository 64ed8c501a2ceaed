/*
 * Only the scanner differs from the base list fragment: the callback goes straight into a new
 * VideoScanner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The file manager's tab of videos, type 8, listed from VideoScanner.
 */
public class DuplicateFilesFragment extends FileListFragment {
    @Override
    protected BaseJunkScanner createScanner(ExtendedScanCallback callback) {
        return new VideoScanner(callback);
    }
}
