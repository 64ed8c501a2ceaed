/*
 * Turns StorageManager's volumes into the app's StorageVolume entries and keeps only mounted
 * volumes that have a directory. The result always has a primary entry at index 0.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's mounted storage volumes, the primary (internal) one first; the primary
 * external storage directory stands in when the system reports no primary volume.
 */
public class AppsRepository {

    public static List<StorageVolume> getVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null) {
            for (android.os.storage.StorageVolume volume : storageManager.getStorageVolumes()) {
                File directory = volume.getDirectory();
                // Volumes that are not mounted or have no directory, such as a removed card, are
                // skipped.
                if (directory == null || !Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                    continue;
                }
                StorageVolume entry = new StorageVolume(directory.getAbsolutePath(), volume.isPrimary(),
                        volume.isEmulated(), volume.getUuid());
                if (entry.isPrimary) {
                    // Putting the primary at the front keeps it first whatever order the system
                    // lists volumes in. For example, [card, primary] becomes [primary, card].
                    volumes.add(0, entry);
                } else {
                    volumes.add(entry);
                }
            }
        }
        // When no primary volume came through, for example when only a card was mounted, an entry
        // built from getExternalStorageDirectory with a null uuid goes in front. Callers can
        // therefore always read index 0.
        if (volumes.isEmpty() || !volumes.get(0).isPrimary) {
            volumes.add(0, new StorageVolume(Environment.getExternalStorageDirectory().getAbsolutePath(), true,
                    Environment.isExternalStorageEmulated(), null));
        }
        return volumes;
    }

    public static List<StorageVolume> getStorageVolumes(Context context) {
        return getVolumes(context);
    }

    public static List<StorageVolume> getAll(Context context) {
        return getVolumes(context);
    }
}
