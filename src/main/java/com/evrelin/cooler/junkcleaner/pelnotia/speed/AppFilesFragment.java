/*
 * Gives FileListFragment an AudioJunkScanner wired to the callback that the fragment passes in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The file manager's tab of music (audio) files, type 10, listed from AudioJunkScanner.
 */
public class AppFilesFragment extends FileListFragment {
    @Override
    protected BaseJunkScanner createScanner(ExtendedScanCallback callback) {
        return new AudioJunkScanner(callback);
    }
}
