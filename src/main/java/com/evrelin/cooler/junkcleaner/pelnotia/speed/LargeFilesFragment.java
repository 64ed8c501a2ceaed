/*
 * Supplies the file list tab with an ImageBucketScanner, built with the callback the base fragment
 * passes in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The file manager's tab of photos, type 11, listed from ImageBucketScanner.
 */
public class LargeFilesFragment extends FileListFragment {
    @Override
    protected BaseJunkScanner createScanner(ExtendedScanCallback callback) {
        return new ImageBucketScanner(callback);
    }
}
