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
    public static String getParentDirectory(final String s) {
        final File file = new File(s);
        String s2;
        if (file.exists()) {
            s2 = file.getParent();
        }
        else {
            // For a missing file the parent is the text before the last '/'; a path with no '/'
            // throws here.
            s2 = s.substring(0, s.lastIndexOf("/"));
        }
        return s2;
    }

    public static boolean isDocumentType(final String s) {
        try {
            // Unboxing a missing key throws, and that lands in the catch, so unknown extensions
            // return false.
            final int intValue = FileTypeMap.typeByExtension.get(s);
            final boolean containsKey = FileTypeMap.typeByExtension.containsKey(s);
            final boolean b = false;
            boolean b2 = b;
            if (containsKey) {
                b2 = (intValue == R.string.clean_sdk_filetype_doc || intValue == R.string.clean_sdk_filetype_rar || intValue == R.string.clean_sdk_filetype_txt || b);
            }
            return b2;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Scans MediaStore for files of at least 10 MB, skipping the listed video and APK suffixes,
     * and totals those that map to document types. Any failure is logged and a partial or empty
     * result is returned.
     */
    public static ScanResult scanJunkFiles(final Context context) {
        final ScanResult scanResult = new ScanResult();
        long val = 0L;
        final String string = String.valueOf(10485760);
        final String[] array = { ".apk", ".APK", ".rmvb", ".rm", ".avi", ".mp4", ".flv" };
        final List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            if (MediaAccess.isAvailable()) {
                final ContentResolver contentResolver = context.getContentResolver();
                final Uri parse = Uri.parse("content://media/external/file");
                final String[] array2 = { "_data" };
                final ArrayList<String> list2 = new ArrayList<String>();
                list2.add(string);
                final int length = array.length;
                String str = "( _size  >= ?";
                // Each suffix adds one "not like" clause with a placeholder, keeping the number of
                // ? marks equal to list2, whose first entry is the size bound.
                for (int i = 0; i < length; ++i) {
                    final String s = array[i];
                    final StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(" and  _data  not like ?");
                    str = sb.toString();
                    list2.add("%" + s);
                }
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append(")");
                cursor = contentResolver.query(parse, array2, sb2.toString(), list2.toArray(new String[0]), null);
                if (cursor != null) {
                    final Locale default1 = Locale.getDefault();
                    while (cursor.moveToNext()) {
                        final String string2 = cursor.getString(cursor.getColumnIndex("_data"));
                        // list doubles as the duplicate guard, so a path the provider returns
                        // twice is counted once; its contains check is linear per row.
                        if (!list.contains(string2) && !DeleteItemConverter.isExcludedPath(string2)) {
                            final File file = new File(string2);
                            if (file.exists()) {
                                // Zero-length files are skipped even when the provider reports a
                                // larger size.
                                if (file.length() <= 0L) {
                                    continue;
                                }
                                final StringBuilder sb3 = new StringBuilder();
                                sb3.append(".");
                                // The key is the lowercased extension with a leading dot, matching
                                // the form that typeByExtension is looked up with.
                                sb3.append(FileUtils.getExtension(string2).toLowerCase(default1));
                                if (isDocumentType(sb3.toString())) {
                                    val += file.length();
                                    list.add(string2);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        scanResult.fileCount = list.size();
        scanResult.totalSize = val;
        return scanResult;
    }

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
            // If the title round-trips through ISO-8859-1 without loss, it is taken as GBK bytes
            // that were misdecoded and is decoded again as GBK.
            if (audioItem.getTitle() != null && audioItem.getTitle().equals(new String(audioItem.getTitle().getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                audioItem.setTitle(new String(new String(audioItem.getTitle().getBytes("iso8859-1"), "GBK")));
            }
            if (audioItem.getArtist() != null && audioItem.getArtist().equals(new String(audioItem.getArtist().getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                audioItem.setArtist(new String(new String(audioItem.getArtist().getBytes("iso8859-1"), "GBK")));
            }
        }
        catch (Exception ex) {
            // Metadata errors are logged and the item is left partly filled rather than being
            // rejected.
            Log.e("Media-util", "instance AudioFile exception:" + ex.getMessage(), ex);
        }
    }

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
