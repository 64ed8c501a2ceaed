/*
 * Sets up a device for the junk-scan tests. It resets process-wide singletons between tests and
 * writes real or sparse files under external storage. It also registers packages, runs the main
 * looper until the scan engine reports back, and digs a group's entries out of a scan result.
 * mountSdCard adds a removable volume backed by a folder and registers SdCardDocuments as its
 * documents provider. SdCardDocuments shares static state with the helper: the volume root, and
 * the list of files the provider was asked to delete.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Device set-up for the junk tests: files under external storage, installed apps, fresh
 * process-wide managers for each test, and running the main looper until the engine's worker
 * threads have answered.
 */
public class JunkTestSupport {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the managers an earlier test's application left behind. */
    public static void reset() {
        // These fields live as long as the process, which Robolectric keeps across tests. Without
        // clearing them, a test would see the managers, databases and prefs built on an earlier
        // test's application.
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CacheDbManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ApkDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(CleanItem.class, "rootPath", "");
        ReflectionHelpers.setStaticField(CleanPrefs2.class, "instance", null);
        ReflectionHelpers.setStaticField(JunkIndexer.class, "adFolderRules", null);
        // The messages list is public but takenMessages is not, so it is reached by reflection;
        // both must be empty so earlier ads are not treated as already taken.
        AdManager2.getInstance().getMessages().clear();
        ReflectionHelpers.<Set<?>>getField(AdManager2.getInstance(), "takenMessages").clear();
        // Makes sure external storage has a root folder before files are written or scanned.
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /** A file of the given size under external storage, its folders made. */
    public static File write(String relativePath, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A zero-filled array, so the file holds exactly size bytes; a negative size throws.
            out.write(new byte[size]);
        }
        return file;
    }

    /** A file of the given length that takes no disk space. */
    public static File sparse(String relativePath, long length) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength extends the file without writing its bytes, so scans can see very large
            // sizes cheaply.
            out.setLength(length);
        }
        return file;
    }

    /**
     * Adds a package with a label on the shadow package manager, with no system flag.
     */
    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper on in 50 ms steps until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        // Bounded by 601 rounds, about 30 s of looper time and 6 s of real sleep, before failing.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step > 600) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Scans with the shared manager and waits for the result. */
    public static DataManager scan() {
        DataManager manager = DataManager.Companion.get("test");
        manager.startScan();
        // The scan runs on worker threads; the state flips to SCANNED on the main looper.
        runUntil(() -> manager.getState() == CleanState.SCANNED);
        // Drains whatever else was posted with the result, so groups and groupItems are complete
        // on return.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /** The entries of the group of a type in the manager's result, or null. */
    public static List<CleanItem> entries(DataManager manager, int type) {
        // groups and groupItems are parallel lists with the same indexes; the first group of the
        // type wins.
        for (int g = 0; g < manager.groups.size(); g++) {
            if (manager.groups.get(g).getType() == type) {
                return manager.groupItems.get(g);
            }
        }
        return null;
    }

    /**
     * Mounts a removable volume with the given uuid in a folder beside external storage, with the
     * system's documents app, and serves its files as the external-storage documents provider.
     */
    public static File mountSdCard(String uuid) {
        // The folder is named by the uuid, which also becomes the first part of every document id
        // the provider returns.
        File root = new File(Environment.getExternalStorageDirectory().getParentFile(), uuid);
        root.mkdirs();
        // A mounted, removable, non-primary, non-emulated volume, so code looking for an SD card
        // picks this one and not the primary storage.
        shadowOf(context().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder(uuid, root, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(false).setIsEmulated(false).setIsRemovable(true).setFsUuid(uuid).build());
        // Registers a package under the platform documents app's name, so code that looks for that
        // app finds one.
        install("com.android.documentsui", "Files");
        // Set before the provider is registered; the provider reads these statics because
        // Robolectric creates its instance.
        SdCardDocuments.root = root;
        SdCardDocuments.deleted.clear();
        // Registered under the platform's external-storage documents authority, so document URIs
        // for the card reach this class.
        Robolectric.setupContentProvider(SdCardDocuments.class, "com.android.externalstorage.documents");
        return root;
    }

    /**
     * The external-storage documents of the SD card: its files, listed and deleted by document id;
     * the other calls answer as the media stand-in's do.
     */
    public static class SdCardDocuments extends NotificationTestSupport.MediaFilesProvider {
        /**
         * Static because the provider instance is made by Robolectric and cannot be handed a root.
         */
        static File root;
        /** The files deleted through the provider; each group's clean worker may add at once. */
        public static final List<File> deleted = Collections.synchronizedList(new ArrayList<File>());

        /**
         * A document id is "<volume>:<relative path>"; everything after the first colon is
         * resolved under root, so "X:DCIM/a.jpg" becomes root/DCIM/a.jpg.
         */
        private static File fileOf(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = fileOf(uri);
            // A URI ending in /children lists the folder's contents; any other URI describes the
            // single document.
            File[] files = uri.getPath().endsWith("/children") ? file.listFiles() : new File[] {file};
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File each : files) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                // Strips root's path and a leading slash, then prefixes root's name, so the ids
                // handed out round-trip through fileOf.
                String relative = each.getPath().substring(root.getPath().length()).replaceFirst("^/", "");
                row.add(Document.COLUMN_DOCUMENT_ID, root.getName() + ":" + relative);
                row.add(Document.COLUMN_DISPLAY_NAME, each.getName());
                row.add(Document.COLUMN_MIME_TYPE, each.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
                // Every row allows deletion and, for folders, creating children, so the cleaner
                // treats everything as removable.
                row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every call is handled as a delete of the document in EXTRA_URI; it is recorded
            // before its contents are cleared.
            File file = fileOf(extras.getParcelable(DocumentsContract.EXTRA_URI));
            deleted.add(file);
            FileUtils.deleteContents(file, false);
            return new Bundle();
        }
    }
}
