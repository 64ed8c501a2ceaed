/*
 * Drives asynchronous app work to completion in Robolectric tests by idling the main looper over
 * and over while short sleeps give worker threads time to run. It also serves a fixed list of file
 * paths through a content provider. await checks its condition, then calls settle(20) between
 * checks until a five-second wall-clock deadline passes. settle alternates looper idles with 5 ms
 * sleeps and idles once more at the end. MediaFilesProvider answers every query from one static
 * list, whatever the URI, projection or selection.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Lets the app's TaskScheduler work finish in tests: its tasks run on worker threads and answer
 * on the main looper, so the looper is idled until the condition holds (or for a while). Also a
 * stand-in for the media store's file table, which Robolectric does not have.
 */
public class NotificationTestSupport {

    /** Idles the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is computed once, and the condition is checked before any idling, so a
        // condition that is already true returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // Each failed check costs about 20 ms of idling and sleeping before the condition is
            // asked again.
            settle(20);
        }
    }

    /** Idles the main looper and lets worker threads run for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while loop, so even settle(0) idles and sleeps once before the final idle.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so every later Thread.sleep in this loop throws
                // at once and the loop spins without pausing until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // Runs any callbacks that worker threads posted during the last sleep, so they are not
        // left queued when settle returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "media" provider: content://media/external/file lists the paths in {@link #files}. */
    public static class MediaFilesProvider extends ContentProvider {
        /**
         * Static, so every provider instance and every test sees the same list; nothing here ever
         * clears it.
         */
        public static final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The single column is "_data", one row per path in list order; an empty list gives a
            // cursor with no rows.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : files) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it reports no MIME type, and insert, delete and update
            // change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
}
