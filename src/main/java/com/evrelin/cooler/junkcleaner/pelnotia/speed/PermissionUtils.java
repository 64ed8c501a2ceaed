/*
 * Static helpers for special permissions. Usage-stats access and overlay drawing are checked
 * through app ops; there are also a storage permission dialog and a shortcut to the app's system
 * settings page. On platform versions older than the checked mechanism the checks return true, and
 * the reflective app-op check also returns true when reflection fails.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionUtils {
    public static boolean hasUsageStatsPermission(Context context) {
        // Before Android N the app op is not queried and access is assumed.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; every other mode, including MODE_DEFAULT, returns false.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return true;
            } else {
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Storage read and write plus phone state, grouped as one set.
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    public static void showStoragePermissionDialog(final BaseMediaActivity activity, final String title, final String content, final PermissionDialogListener callback){
        // Any exception while building or showing the dialog is swallowed, so the caller gets no
        // sign that it did not appear.
        try {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("content", content);
            PermissionDialogFragment dialog = new PermissionDialogFragment();
            dialog.setListener(callback);
            dialog.setArguments(args);
            if (!dialog.isAdded()) {
                dialog.show(activity.getSupportFragmentManager(), "storage_permission");
            }
        } catch (Exception e) {
        }
    }

    public static boolean openAppSettings(Context context){
        try {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the details screen at this app, and FLAG_ACTIVITY_NEW_TASK
            // lets it start from a non-activity context.
            i.setData(Uri.parse("package:" + context.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return true;
        }catch (Exception e){

        }
        // Reached only when setting up or starting the intent threw, for example when no activity
        // handles the action.
        return false;
    }

    public static boolean canDrawOverlays(Context context){
        // Below KitKat this returns true. From O onward Settings.canDrawOverlays decides; between
        // them the reflective app-op check is used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Settings.canDrawOverlays(context);
            }else{
                return checkAppOp(context ,"OP_SYSTEM_ALERT_WINDOW");
            }
        }
        return true;
    }

    /**
     * Reads the named AppOpsManager constant by reflection to get the op code, then calls the
     * hidden noteOp(int, int, String) with the calling uid and this package.
     */
    public static boolean checkAppOp(Context context, String op) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Class cls = AppOpsManager.class;
                Field f = cls.getDeclaredField(op);
                Method m = cls.getDeclaredMethod("noteOp", int.class, int.class, String.class);
                m.setAccessible(true);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid.
                final int value = (int)m.invoke(ops, f.getInt(ops), Binder.getCallingUid(), context.getPackageName());
                // Unlike hasUsageStatsPermission, MODE_DEFAULT also counts as allowed here.
                return (value == AppOpsManager.MODE_ALLOWED || value == AppOpsManager.MODE_DEFAULT);
            } catch (Exception ignore) {
                // A missing field or method, or a failed invocation, reports the op as allowed.
                return true;
            }
        }
        return true;
    }
}
