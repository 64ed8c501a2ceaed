/*
 * Deletes files through the Storage Access Framework tree whose URI is stored under
 * auth_extra_rui, and decides whether a new tree grant is needed. Deletion resolves each path with
 * DocumentFileResolver and logs the outcome. Every delete entry point returns quietly when no URI
 * is stored. Framework use requires API 19 or higher plus an installed com.android.documentsui
 * package.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.documentfile.provider.DocumentFile;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DocumentFileUtils {

    /**
     * The stored URI is checked once up front, and each deleteDocument call reads it again.
     */
    public static void deleteDocuments(StorageVolume volume, List<String> list) {
        String authUri = getAuthUri();
        if (TextUtils.isEmpty(authUri)) {
            return;
        }
        for (String path : list) {
            deleteDocument(volume, path);
        }
    }

    public static void deleteDocument(StorageVolume storageVolume, String path) {
        String authUri = getAuthUri();
        if (TextUtils.isEmpty(authUri)) {
            return;
        }
        String[] splitPath = splitPath(path);
        if (splitPath != null && splitPath.length > 1) {
            AdData2 documentFile = DocumentFileResolver.findDocumentFile(path);
            // A path that cannot be resolved counts as a failed delete and is logged as
            // Delete=false.
            boolean delete = documentFile != null ? documentFile.delete() : false;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Delete=");
            stringBuilder.append(delete);
            stringBuilder.append(", Document file=");
            stringBuilder.append(path);
            Logger.info("libt", stringBuilder.toString());
        }
    }

    private static String[] splitPath(String path) {
        // Returns the full path, its parent and its last name, e.g. "/a/b.txt" gives ["/a/b.txt",
        // "/a", "b.txt"]. An empty or null path gives the path followed by two nulls.
        int lastIndexOf = !TextUtils.isEmpty(path) ? path.lastIndexOf(File.separator) : -1;
        return new String[]{path, !TextUtils.isEmpty(path) ? path.substring(0, lastIndexOf) : null, !TextUtils.isEmpty(path) ? path.substring(lastIndexOf + 1) : null};
    }

    public static String getAuthUri() {
        return CleanPrefs2.getString(AppContext.get(), "auth_extra_rui", "");
    }

    /**
     * True while no tree is granted, the granted tree is unusable or primary,
     * or a removable volume is not covered by the granted tree.
     */
    public static boolean needsWritePermission(Context context) {
        if (!isSafSupported()) {
            return false;
        }
        List<StorageVolume> volumes = AppsRepository.getVolumes(context);
        // With one listed volume or none, no grant is asked for.
        if (volumes.size() < 2) {
            return false;
        }
        String authUri = getAuthUri();
        if (TextUtils.isEmpty(authUri)) {
            return true;
        }
        DocumentFile treeDocument = DocumentFile.fromTreeUri(context, Uri.parse(authUri));
        // A grant on primary storage, e.g. last segment "primary:Download", counts as missing, the
        // same as an unwritable or unresolvable tree.
        if (treeDocument == null || !treeDocument.canWrite() || treeDocument.getUri().getLastPathSegment().startsWith("primary:")) {
            return true;
        }
        String lastPathSegment = treeDocument.getUri().getLastPathSegment();
        Iterator<StorageVolume> it = volumes.iterator();
        StorageVolume storageVolume;
        // The loop skips primary volumes, volumes without a uuid and volumes whose root the tree
        // covers. Segment "ABCD-1234:" covers uuid ABCD-1234, but "ABCD-1234:Music" does not. The
        // first uncovered volume returns true, and running out of volumes returns false.
        do {
            if (!it.hasNext()) {
                return false;
            }
            storageVolume = it.next();
        } while (storageVolume.isPrimary || TextUtils.isEmpty(storageVolume.uuid) || lastPathSegment.trim().endsWith(storageVolume.uuid + ":"));
        return true;
    }

    public static String getSdCardRootPath() {
        if (!isSafSupported()) {
            return "";
        }
        // Returns the first non-primary volume's path in AppsRepository order, or "" when there is
        // none.
        for (StorageVolume storageVolume : AppsRepository.getVolumes(AppContext.get())) {
            if (!storageVolume.isPrimary && isSafSupported()) {
                return storageVolume.path;
            }
        }
        return "";
    }

    public static boolean isSafSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isDocumentsUiInstalled()) ? true : false;
    }

    private static boolean isDocumentsUiInstalled() {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and any
            // other failure also reads as not installed.
            ApplicationInfo applicationInfo = AppContext.get().getPackageManager().getApplicationInfo("com.android.documentsui", 0);
            if (applicationInfo != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
