/*
 * Finds APK files on every storage volume and turns each into a selectable clean entry. scan()
 * first collects every candidate with the recursive findApkFiles, then filters each one by the
 * path resolver's scope, the keep list in ApkDatabase and DeleteItemConverter's exclusions. It
 * reads the package with ApkItem, adds a CleanItem, sums the sizes into totalSize and reports
 * progress for each kept file, and JunkSorter orders the finished list largest first. findApkFiles
 * reads JunkIndexer.adFolders, so ad folders are skipped only after that walk has filled them.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The APK finder (code 0): walks every mounted storage volume for .apk files and gives one APKFILE
 * entry per file, with its status against what is installed. APKs the user chose to keep are left
 * out. Installed, older and damaged APKs start selected.
 */
public class JunkScanner extends AbstractMemoryScanner {
    /**
     * Defaults to ScanSchema.All; setPathResolver replaces it, and the call must come before
     * scan() to narrow that scan.
     */
    private ScanPathResolver pathResolver = new ScanPathResolver(ScanSchema.All);

    public JunkScanner() {
        super(AppContext.getContext(), 0, null);
    }

    public JunkScanner(Context context, MemoryScanListener scanListener) {
        super(context, 0, scanListener);
    }

    public void setPathResolver(ScanPathResolver pathResolver) {
        this.pathResolver = pathResolver;
    }

    @Override
    protected void applyDisplayInfo() {
        super.applyDisplayInfo();
        categoryInfo.setTitle(context.getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_apk));
        categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_apk));
    }

    @Override
    public void scan() {
        // Both are reset so that a repeated scan does not add to the previous result.
        junkList.clear();
        totalSize = 0;
        ApkDatabase apkDatabase = ApkDatabase.getInstance(context);
        List<File> apkFiles = new ArrayList<>();
        for (StorageVolume volume : AppsRepository.getVolumes(context)) {
            findApkFiles(new File(volume.path), apkFiles);
        }
        for (File file : apkFiles) {
            String path = file.getAbsolutePath();
            // Cancellation is checked per file, after the whole walk; entries added so far stay in
            // junkList and are still sorted.
            if (isCancelled()) {
                break;
            }
            if (!pathResolver.isPathInScope(path) || apkDatabase.contains("clean_media_apk", path)
                    || DeleteItemConverter.isExcluded(path)) {
                continue;
            }
            ApkItem apk = new ApkItem(context, path);
            CleanItem item = new CleanItem(apk.getName(), file.length(), CleanType.APKFILE, null,
                    apk.getVersionName() != null ? apk.getVersionName() : "", path);
            item.setFilePath(apk.getPackageName());
            item.setApkStatus(apk.getApkStatus());
            // Only installed, older-version and damaged APKs start selected; any other status is
            // listed but unselected.
            item.setSelected(apk.getApkStatus() == ApkStatus.APK_STATUS_INSTALLED
                    || apk.getApkStatus() == ApkStatus.APK_STATUS_OLD_VERSION
                    || apk.getApkStatus() == ApkStatus.APK_STATUS_DAMAGED);
            junkList.add(item);
            totalSize += file.length();
            sendScanProgress(path);
        }
        JunkSorter.sort(junkList);
    }

    /**
     * Adds every .apk file under the folder to the list, without following links or entering the
     * ad folders of the last storage walk (they are the ad group's).
     */
    static List<File> findApkFiles(File folder, List<File> found) {
        // A null folder, or one that can't be listed (listFiles gives null), adds nothing and
        // returns the list unchanged.
        File[] entries = folder == null ? null : folder.listFiles();
        if (entries == null) {
            return found;
        }
        for (File entry : entries) {
            // Symbolic links are skipped before the directory test, so the walk never descends
            // through a link.
            if (Files.isSymbolicLink(entry.toPath()) || JunkIndexer.adFolders.contains(entry)) {
                continue;
            }
            if (entry.isDirectory()) {
                findApkFiles(entry, found);
            } else if (entry.getName().toLowerCase(java.util.Locale.US).endsWith(".apk")) {
                found.add(entry);
            }
        }
        return found;
    }
}
