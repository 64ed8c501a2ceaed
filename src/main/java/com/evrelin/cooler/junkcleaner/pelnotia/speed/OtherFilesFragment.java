/*
 * Keeps all of FileListFragment's list behaviour and only swaps in LargeFileScanner, which reports
 * its finds through the callback that the base class passes in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The file manager's tab of large documents, type 7, listed from LargeFileScanner.
 */
public class OtherFilesFragment extends FileListFragment {
    @Override
    protected BaseJunkScanner createScanner(ExtendedScanCallback callback) {
        return new LargeFileScanner(callback);
    }
}
