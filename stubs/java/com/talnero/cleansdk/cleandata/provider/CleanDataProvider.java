// Stand-in for com.talnero.cleansdk.cleandata.provider.CleanDataProvider of the clean SDK
// (outside code).
package com.talnero.cleansdk.cleandata.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanStep;

import java.util.ArrayList;

/**
 * The SDK's provider; it holds the steps CleanDispatchThread starts.
 */
public class CleanDataProvider extends ContentProvider {
    private final ArrayList<CleanStep> handlers = new ArrayList<>();

    public static ArrayList<CleanStep> getHandlers(CleanDataProvider provider) {
        return provider.handlers;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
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
