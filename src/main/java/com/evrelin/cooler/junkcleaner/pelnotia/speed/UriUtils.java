/*
 * A file Uri returns its path unchanged. Only external-storage documents are mapped: the document
 * id is split into a volume and a relative path, which is joined onto that volume's root.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * Turns a file Uri or an external-storage document or tree Uri ("primary:Music",
 * "1234-5678:DCIM") into its file-system path.
 */
public class UriUtils {

    /** Null for Uris of other providers. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) {
            return null;
        }
        // A document Uri carries the id in its document part, a tree Uri in its tree part.
        String documentId = DocumentsContract.isDocumentUri(context, uri)
                ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        // With no colon the id is a bare volume, and the result is that volume's root.
        String relative = colon < 0 ? "" : documentId.substring(colon + 1);
        String root = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/storage/" + volume;
        // A volume whose uuid matches replaces the /storage fallback, and since the loop doesn't
        // stop, the last match wins. E.g. "1234-5678:DCIM" gives "/storage/1234-5678/DCIM" when no
        // volume matches.
        for (StorageVolume storageVolume : AppsRepository.getVolumes(context)) {
            if (volume.equalsIgnoreCase(storageVolume.uuid)) {
                root = storageVolume.path;
            }
        }
        return relative.isEmpty() ? root : root + "/" + relative;
    }
}
