/*
 * Answers media-store queries from an in-memory list of rows that tests add with index. A query
 * keeps the rows whose kind fits the URI path and whose values pass the bucket, size and suffix
 * filters, then returns the requested columns in a MatrixCursor. All write calls are no-ops.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the platform's media store in tests, whose index Robolectric lacks: answers
 * queries on content://media/external/{audio,video,images}/media and .../file with the files a
 * test indexed, honouring the bucket_id, _size and "not like" filters the scanners use.
 */
public class MediaProviderSupport extends ContentProvider {
    /**
     * Static, so rows indexed before the provider is queried are seen by whatever instance
     * Robolectric creates; install empties it.
     */
    private static final List<Map<String, Object>> rows = new ArrayList<>();

    /** Registers the provider and forgets files indexed by earlier tests. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaProviderSupport.class, "media");
    }

    /** Indexes a file as audio, video, images or a plain file, with a duration for media. */
    public static void index(File file, String kind, String mimeType, long duration) {
        Map<String, Object> row = new HashMap<>();
        row.put("kind", kind);
        // Ids run from 1 in index order.
        row.put("_id", rows.size() + 1);
        row.put("_data", file.getAbsolutePath());
        row.put("title", file.getName());
        row.put("_display_name", file.getName());
        row.put("artist", "Artist");
        row.put("mime_type", mimeType);
        row.put("duration", duration);
        row.put("_size", file.length());
        // The media store keeps modification times in seconds, so the milliseconds are divided by
        // 1000.
        row.put("date_modified", file.lastModified() / 1000);
        // The bucket is the hash of the lower-cased parent path, so files in one folder share a
        // bucket_id; matches compares it as a string.
        row.put("bucket_id", file.getParent().toLowerCase(Locale.US).hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        rows.add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        // A column given as "expression as name", as in the scanners' "distinct(bucket_id) as
        // bucket_id", is answered under its name, as the platform's SQL does.
        String[] columns = new String[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // The greedy match removes everything up to the last " as ", in any case, so
            // "distinct(bucket_id) as bucket_id" becomes "bucket_id".
            columns[i] = projection[i].replaceAll("(?i).* as ", "");
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            String kind = (String) row.get("kind");
            // A /file path returns every kind; other paths need the kind as a segment, so
            // .../images/media returns only rows indexed as images.
            if (!path.contains("/file") && !path.contains("/" + kind + "/")) {
                continue;
            }
            if (!matches(row, selection, args)) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Values are looked up by the stripped names; a column the row lacks is returned
                // as null.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        // Without a selection or its arguments, every row of the right kind is returned.
        if (selection == null || args == null) {
            return true;
        }
        // Spaces are removed so "bucket_id = ?" matches too; the bucket is taken from the last
        // argument.
        if (selection.replace(" ", "").contains("bucket_id=?")
                && !String.valueOf(row.get("bucket_id")).equals(args[args.length - 1])) {
            return false;
        }
        // The minimum size is read from the first argument; smaller files are dropped.
        if (selection.contains("_size") && (Long) row.get("_size") < Long.parseLong(args[0])) {
            return false;
        }
        String data = ((String) row.get("_data")).toLowerCase(Locale.US);
        // Each argument shaped "%suffix" with no trailing % excludes paths ending in that suffix,
        // ignoring case: "%.tmp" drops "/a/B.TMP". Arguments with a trailing % are ignored.
        if (selection.contains("not like")) {
            for (String arg : args) {
                if (arg.startsWith("%") && !arg.endsWith("%") && data.endsWith(arg.substring(1).toLowerCase(Locale.US))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes store nothing: inserts return no URI, and deletes and updates report no rows
        // changed.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
