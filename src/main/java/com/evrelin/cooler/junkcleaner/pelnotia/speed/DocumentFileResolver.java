/*
 * Maps an absolute file path on a non-emulated volume to a DocumentFile inside the storage tree
 * whose URI is stored under auth_extra_rui. The path is made relative to the granted tree's
 * folder, split into segments and walked child by child from the tree root. The file found is
 * wrapped with AdData2.of. Any failed step, from no stored URI to an absent segment, ends in null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.documentfile.provider.DocumentFile;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DocumentFileResolver {

    /**
     * With no stored URI the tree stays null, and the overload below returns null at once.
     */
    public static AdData2 findDocumentFile(String path) {
        DocumentFile fromTreeUri;
        String authUri = DocumentFileUtils.getAuthUri();
        if (!TextUtils.isEmpty(authUri)) {
            fromTreeUri = DocumentFile.fromTreeUri(AppContext.get(), Uri.parse(authUri));
        } else {
            fromTreeUri = null;
        }
        return findDocumentFile(AppContext.get(), fromTreeUri, path);
    }

    public static AdData2 findDocumentFile(Context context, DocumentFile treeDocument, String path) {
        if (treeDocument == null) {
            return null;
        }
        String resolveRelativePath = resolveRelativePath(context, treeDocument, path);
        if (TextUtils.isEmpty(resolveRelativePath)) {
            return null;
        }
        // The relative path keeps the separator left after the tree folder was stripped, e.g.
        // "/a.mp3". Dropping it stops split from producing an empty first segment.
        if (resolveRelativePath.startsWith(File.separator)) {
            resolveRelativePath = resolveRelativePath.substring(1);
        }
        String[] split = resolveRelativePath.split(File.separator);
        DocumentFile walkPath = walkPath(treeDocument, split);
        return walkPath != null ? AdData2.of(walkPath) : null;
    }

    private static String resolveRelativePath(Context context, DocumentFile docFile, String path) {
        String lastPathSegment = docFile.getUri().getLastPathSegment();
        // The tree URI's last segment is text, a colon, then a folder. "ABCD-1234:Music" gives
        // treePath "Music", and a segment ending in the colon gives an empty treePath.
        String treePath = lastPathSegment.substring(lastPathSegment.indexOf(":") + 1, lastPathSegment.length());
        String relativePath = null;
        for (StorageVolume storageVolume : AppsRepository.getVolumes(context)) {
            // Emulated volumes are skipped, so only paths on other volumes can resolve.
            if (storageVolume.isEmulated || !path.startsWith(storageVolume.path)) {
                continue;
            }
            relativePath = path.substring(storageVolume.path.length());
            if (relativePath.startsWith("/")) {
                relativePath = relativePath.substring(1, relativePath.length());
            }
            if (!TextUtils.isEmpty(treePath)) {
                // The tree folder must match a whole segment. With treePath "Music", "Music/a.mp3"
                // becomes "/a.mp3", while "Music2/a.mp3" is rejected.
                if (!relativePath.startsWith(treePath) || (relativePath.length() > treePath.length()
                        && relativePath.charAt(treePath.length()) != '/')) {
                    relativePath = null;
                } else {
                    relativePath = relativePath.substring(treePath.length());
                }
            }
            // Stops at the first volume giving a non-empty result. A path equal to the tree folder
            // leaves an empty string, which the caller treats as not found.
            if (!TextUtils.isEmpty(relativePath)) {
                break;
            }
        }
        return relativePath;
    }

    private static DocumentFile walkPath(DocumentFile docFile, String[] pathSegments) {
        for (int i = 0; i < pathSegments.length; i++) {
            // findFile searches the current directory's children by name, and the first missing
            // segment ends the walk with null.
            docFile = docFile.findFile(pathSegments[i]);
            if (docFile == null) {
                return null;
            }
        }
        return docFile;
    }

}
