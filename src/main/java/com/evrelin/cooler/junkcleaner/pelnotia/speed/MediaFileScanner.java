/*
 * Finds large document-type files through the media content provider and reads tag metadata for
 * audio and video items. scanJunkFiles queries the external files table for rows of at least 10
 * MiB whose path is not on a suffix skip list. It keeps each existing, non-empty, non-excluded
 * path whose lowercased suffix maps to a doc, rar or txt type, and returns the count and byte
 * total in a ScanResult. The metadata fillers copy title, artist or duration, and MIME type into
 * the item, and re-decode Latin-1-only text as GBK.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.talnero.cleansdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaFileScanner
{
    /**
     * Uses File.getParent for an existing path. Otherwise it cuts at the last slash, so a missing
     * path with no slash makes substring throw.
     */
    public static String getParentDirectory(final String path) {
        final File file = new File(path);
        String parent;
        if (file.exists()) {
            parent = file.getParent();
        }
        else {
            parent = path.substring(0, path.lastIndexOf("/"));
        }
        return parent;
    }

    /**
     * The key is matched exactly as given, with the leading dot that scanJunkFiles adds. Any
     * exception from the lookup or its unboxing to int returns false. Otherwise the result is true
     * only when the key is present and maps to the doc, rar or txt file-type string.
     */
    public static boolean isDocumentType(final String extension) {
        try {
            final int intValue = FileTypeMap.typeByExtension.get(extension);
            final boolean containsKey = FileTypeMap.typeByExtension.containsKey(extension);
            final boolean notDocument = false;
            boolean isDocument = notDocument;
            if (containsKey) {
                isDocument = (intValue == R.string.clean_sdk_filetype_doc || intValue == R.string.clean_sdk_filetype_rar || intValue == R.string.clean_sdk_filetype_txt || notDocument);
            }
            return isDocument;
        }
        catch (Exception ex) {
            return false;
        }
    }

    public static ScanResult scanJunkFiles(final Context context) {
        final ScanResult scanResult = new ScanResult();
        long val = 0L;
        // 10485760 bytes is 10 MiB, passed to the query as a string argument.
        final String minSize = String.valueOf(10485760);
        final String[] skippedSuffixes = { ".apk", ".APK", ".rmvb", ".rm", ".avi", ".mp4", ".flv" };
        final List<String> foundPaths = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // When MediaAccess reports it is not available, the result stays at zero files and
            // zero bytes.
            if (MediaAccess.isAvailable()) {
                final ContentResolver contentResolver = context.getContentResolver();
                final Uri filesUri = Uri.parse("content://media/external/file");
                final String[] projection = { "_data" };
                final ArrayList<String> selectionArgs = new ArrayList<String>();
                selectionArgs.add(minSize);
                final int length = skippedSuffixes.length;
                String selection = "( _size  >= ?";
                // Each suffix adds one "not like" clause with a placeholder, keeping the number of
                // ? marks equal to selectionArgs, whose first entry is the size bound.
                for (int i = 0; i < length; ++i) {
                    final String suffix = skippedSuffixes[i];
                    final StringBuilder clause = new StringBuilder();
                    clause.append(selection);
                    clause.append(" and  _data  not like ?");
                    selection = clause.toString();
                    selectionArgs.add("%" + suffix);
                }
                // The finished clause reads "( _size  >= ? and  _data  not like ? …)" with eight
                // placeholders: one size bound and seven suffix patterns such as %.apk.
                final StringBuilder fullSelection = new StringBuilder();
                fullSelection.append(selection);
                fullSelection.append(")");
                cursor = contentResolver.query(filesUri, projection, fullSelection.toString(), selectionArgs.toArray(new String[0]), null);
                if (cursor != null) {
                    final Locale locale = Locale.getDefault();
                    while (cursor.moveToNext()) {
                        final String path = cursor.getString(cursor.getColumnIndex("_data"));
                        // foundPaths doubles as the duplicate guard, so a path the provider returns
                        // twice is counted once; its contains check is linear per row.
                        if (!foundPaths.contains(path) && !DeleteItemConverter.isExcludedPath(path)) {
                            final File file = new File(path);
                            if (file.exists()) {
                                // Length is read from the file on disk, not from the indexed size,
                                // both for this zero check and for the running total.
                                if (file.length() <= 0L) {
                                    continue;
                                }
                                final StringBuilder extensionKey = new StringBuilder();
                                extensionKey.append(".");
                                extensionKey.append(FileUtils.getExtension(path).toLowerCase(locale));
                                if (isDocumentType(extensionKey.toString())) {
                                    val += file.length();
                                    foundPaths.add(path);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            // Errors are only printed. Paths gathered before the failure still fill the result,
            // and the finally block closes the cursor either way.
            ex.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        scanResult.fileCount = foundPaths.size();
        scanResult.totalSize = val;
        return scanResult;
    }

    /**
     * Below API level 10 it returns without touching the item. Fields set before an exception keep
     * their values, because the catch only logs.
     */
    public static void fillAudioMetadata(final AudioItem audioItem) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
            return;
        }
        try {
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(audioItem.getPath());
            audioItem.setTitle(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            audioItem.setArtist(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioItem.setMimeType(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            // The round trip through ISO-8859-1 leaves the string equal only when every character
            // is in the Latin-1 range. Those characters' bytes are then reread as GBK, so tag
            // bytes stored as GBK but read as Latin-1 become readable, while plain ASCII text
            // stays the same.
            if (audioItem.getTitle() != null && audioItem.getTitle().equals(new String(audioItem.getTitle().getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                audioItem.setTitle(new String(new String(audioItem.getTitle().getBytes("iso8859-1"), "GBK")));
            }
            if (audioItem.getArtist() != null && audioItem.getArtist().equals(new String(audioItem.getArtist().getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                audioItem.setArtist(new String(new String(audioItem.getArtist().getBytes("iso8859-1"), "GBK")));
            }
        }
        catch (Exception ex) {
            Log.e("Media-util", "instance AudioFile exception:" + ex.getMessage(), ex);
        }
    }

    /**
     * Follows the same steps as fillAudioMetadata, but duration replaces artist and is stored as
     * the string the retriever returns. Only the title is re-decoded.
     */
    public static void fillVideoMetadata(final VideoItem videoItem) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
            return;
        }
        try {
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoItem.getPath());
            videoItem.setTitle(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            videoItem.setDuration(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoItem.setMimeType(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            if (videoItem.getTitle() != null && videoItem.getTitle().equals(new String(videoItem.getTitle().getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                videoItem.setTitle(new String(new String(videoItem.getTitle().getBytes("iso8859-1"), "GBK")));
            }
        }
        catch (Exception ex) {
            Log.e("Media-util", "instance VideoFile exception:" + ex.getMessage(), ex);
        }
    }
}
