/*
 * Singleton that requests runtime permissions and routes the results to PermissionCallbacks.
 * requestPermissions registers a callback with its permissions pending. Results for permissions
 * that are not Manifest constants, or are already granted, are delivered at once; the rest go to
 * the system dialog, and onRequestPermissionsResult later feeds every registered callback. Before
 * Android M every result is worked out and delivered immediately. A callback is dropped once it
 * reports it is finished. Public methods are synchronized on the instance.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionsManager {
    public static String[] STORAGE_PERMISSIONS_FULL = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION };
    public static String[] STORAGE_AUDIO_PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.RECORD_AUDIO };
    public static String[] CAMERA_PERMISSIONS = { Manifest.permission.CAMERA };
    public static String[] LOCATION_STORAGE_PERMISSIONS = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    public static String[] LOCATION_PERMISSIONS = { Manifest.permission.ACCESS_COARSE_LOCATION };
    public static String[] SMS_PERMISSIONS = new String[] { Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS };
    /**
     * Created lazily by getInstance, which is not synchronized.
     */
    private static PermissionsManager instance = null;
    /**
     * Every string constant in Manifest.permission. A permission outside this set is treated as
     * not found and never goes to the system dialog.
     */
    private final Set<String> systemPermissions = new HashSet<String>(1);
    /**
     * Callbacks waiting for system dialog results, in registration order.
     */
    private final List<PermissionCallback> callbacks = new ArrayList<PermissionCallback>();

    public static PermissionsManager getInstance() {
        if (PermissionsManager.instance == null) {
            PermissionsManager.instance = new PermissionsManager();
        }
        return PermissionsManager.instance;
    }

    private PermissionsManager() {
        this.loadSystemPermissions();
    }

    private synchronized void loadSystemPermissions() {
        // Collects every public field of Manifest.permission by reflection.
        for (Field field : Manifest.permission.class.getFields()) {
            String permission = null;
            try {
                // Static fields ignore the object argument, so any value works here.
                permission = (String)field.get("");
            }
            // Under Robolectric the class also holds an instance field, __robo_data__, which
            // get("") refuses with an IllegalArgumentException.
            catch (IllegalAccessException | IllegalArgumentException exception) {
                LogUtil.debug("PermissionsManager", "Could not access field", exception);
            }
            // A field that could not be read adds null to the set.
            this.systemPermissions.add(permission);
        }
    }

    private synchronized void addCallback(final String[] permissions, final PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        // Pending permissions are set before any result can arrive, including the immediate ones
        // delivered during requestPermissions.
        callback.addPending(permissions);
        this.callbacks.add(callback);
    }

    private synchronized void removeCallback(final PermissionCallback callback) {
        this.callbacks.remove(callback);
    }

    public boolean hasStoragePermission(final Context context) {
        return this.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public synchronized boolean checkPermission(final Context context, final String permission) {
        // The | binds tighter than &&, so the result is: context non-null and (granted or not a
        // system permission). Both sides of | are evaluated. Example: a custom permission string
        // not in the set returns true for any non-null context.
        return context != null && ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED | !this.systemPermissions.contains(permission);
    }

    public synchronized void requestPermissions(final Activity activity, final String[] permissions, final PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        this.addCallback(permissions, callback);
        // Before Android M the results can be decided right away, so the callback is notified and
        // unregistered at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.handleLegacyPermissions(activity, permissions, callback);
            this.removeCallback(callback);
        }
        else {
            final List<String> toRequest = this.collectDeniedPermissions(activity, permissions, callback);
            // Nothing to ask the system for: results already went to the callback, so it is
            // unregistered.
            if (toRequest.isEmpty()) {
                this.removeCallback(callback);
            }
            else {
                // Request code 1 is used for every request; results are matched by permission
                // name, not by code.
                ActivityCompat.requestPermissions(activity, toRequest.toArray(new String[toRequest.size()]), 1);
            }
        }
    }

    public synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        int length = permissions.length;
        // Only as many pairs as the shorter array holds are processed.
        if (grantResults.length < length) {
            length = grantResults.length;
        }
        // Every registered callback sees the results. Permissions it is not waiting for return
        // false from onPermissionResult and are skipped.
        final Iterator<PermissionCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            PermissionCallback callback = iterator.next();
            for (int index = 0; index < length; ++index) {
                if (callback != null && callback.onPermissionResult(permissions[index], grantResults[index])) {
                    // Once a callback reports it is finished, it is removed and gets no more
                    // results from this batch.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Pre-M path: each permission is reported as not found, denied or granted straight from the
     * current state.
     */
    private void handleLegacyPermissions(final Activity activity, final String[] array, final PermissionCallback callback) {
        for (final String permission : array) {
            if (callback != null) {
                if (!this.systemPermissions.contains(permission)) {
                    callback.notifyResult(permission, PermissionResult.NOT_FOUND);
                }
                else if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    callback.notifyResult(permission, PermissionResult.DENIED);
                }
                else {
                    callback.notifyResult(permission, PermissionResult.GRANTED);
                }
            }
        }
    }

    /**
     * Unknown and already-granted permissions are reported now; only known permissions that are
     * not granted are returned for the system dialog.
     */
    private List<String> collectDeniedPermissions(final Activity activity, final String[] array, final PermissionCallback callback) {
        final List<String> toRequest = new ArrayList<String>(array.length);
        for (final String permission : array) {
            // With a null callback, unknown and granted permissions are simply skipped.
            if (!this.systemPermissions.contains(permission)) {
                if (callback == null) {
                    continue;
                }
                callback.notifyResult(permission, PermissionResult.NOT_FOUND);
            }
            else if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(permission);
            }
            else {
                if (callback == null) {
                    continue;
                }
                callback.notifyResult(permission, PermissionResult.GRANTED);
            }
        }
        return toRequest;
    }
}
