// Stand-in for com.talnero.cleansdk.service.CleanService of the clean SDK (outside code): the
// service side of ICleanService, run in the app's process.
package com.talnero.cleansdk.service;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanProgressCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanResultCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanServiceStub;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileUtils;
import com.talnero.cleansdk.service.callback.DeleteItem;

import java.io.File;
import java.util.List;

/**
 * The clean service: deletes the files of the DeleteItems it is given (or stops the package of a
 * process item), telling the callback of each item and then of the end; keeps the SDK's string
 * preferences, read through queryConfig and written through checkPermission.
 */
public class CleanService extends CleanServiceStub {
    private volatile boolean cancelled;
    private CleanProgressCallback progressCallback;
    private CleanResultCallback resultCallback;

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    private static SharedPreferences preferences() {
        return context().getSharedPreferences("cleansdk_main_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public void setTestMode(boolean testMode) {
    }

    @Override
    public void startClean() {
        cancelled = false;
    }

    /**
     * Runs on the caller's thread. A cancel stops before the next item; onFinished is still sent.
     */
    @Override
    public void deleteItems(boolean selectChildOnly, boolean appendRubbish, List<DeleteItem> items,
                            CleanResultCallback callback) {
        cancelled = false;
        CleanResultCallback target = callback != null ? callback : resultCallback;
        if (items != null) {
            for (DeleteItem item : items) {
                if (cancelled) {
                    break;
                }
                if (item.getType() == DeleteItem.KIND_PROCESS) {
                    ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
                    am.killBackgroundProcesses(item.getPackageName());
                } else {
                    for (String path : item.getPaths()) {
                        FileUtils.deleteContents(new File(path), false);
                    }
                }
                if (target != null) {
                    target.onItemDeleted(item);
                }
            }
        }
        if (target != null) {
            target.onFinished();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void setProgressCallback(CleanProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    public CleanProgressCallback getProgressCallback() {
        return progressCallback;
    }

    @Override
    public void setResultCallback(CleanResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public CleanResultCallback getResultCallback() {
        return resultCallback;
    }

    /** Stores a preference: the app calls this with a key and a value. */
    @Override
    public boolean checkPermission(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    /** Reads a preference: the app calls this with a key and the default value. */
    @Override
    public String queryConfig(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
