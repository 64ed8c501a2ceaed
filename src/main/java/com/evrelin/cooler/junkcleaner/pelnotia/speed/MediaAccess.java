/*
 * True only when shared storage is mounted read-write; read-only or absent storage gives false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Environment;

/**
 * Whether the shared storage, and so the media store's file index, can be read now.
 */
public class MediaAccess {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
