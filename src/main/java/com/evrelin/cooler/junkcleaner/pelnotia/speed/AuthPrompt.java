/*
 * Drives the storage write-access flow for a BaseMediaActivity. showAuthPrompt chooses between
 * doing nothing, a toast, and a confirm dialog whose DocumentTreeCallback opens the system folder
 * picker. The picked Uri comes back through processUriWithCallback. It either schedules an
 * AuthCheckTask re-check or, once write access is no longer needed, reports success and commits
 * the location to AuthSessionManager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.fragment.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnero.cleansdk.proxy.CleanServiceProxy;

public class AuthPrompt {

    static void recordAuthExtra(String path) {
        saveAuthExtraUri(path);
    }

    /**
     * Uses mode 1, the only mode that takes the toast shortcut in showAuthPrompt.
     */
    public static boolean requestAuth(BaseMediaActivity activity, AuthCallback callback) {
        return showAuthPrompt(activity, callback, 1);
    }

    /**
     * Returns false only when DocumentFileUtils.needsWritePermission is false; otherwise a toast or
     * a confirm dialog is shown and the result is true.
     */
    public static boolean showAuthPrompt(BaseMediaActivity activity, AuthCallback callback, int mode) {
        if (!DocumentFileUtils.needsWritePermission(activity)) {
            return false;
        }
        // Example: mode 1 with isAuthorized false shows only the toast. Any other mode, or mode 1
        // when authorized, falls through to the dialog.
        if (mode == 1 && !CleanPrefs.isAuthorized()) {
            showAuthToast(activity);
            return true;
        } else {
            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
            dialogFragment.setCallback(new DocumentTreeCallback(activity, callback));
            Bundle bundle = new Bundle();
            String message = activity.getString(R.string.sc_mtf_msg_auth_allow);
            bundle.putString("title", activity.getString(R.string.request));
            bundle.putString("msg", message);
            dialogFragment.setArguments(bundle);
            // The dialog is added under the tag "auth_prompt" and committed allowing state loss,
            // so it does not throw if the activity state is already saved.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, "auth_prompt");
            transaction.show(dialogFragment);
            transaction.commitAllowingStateLoss();
            return true;
        }
    }

    private static void showAuthToast(BaseMediaActivity activity) {
        Toast.makeText(activity, R.string.sc_mtf_ML_auth_done, Toast.LENGTH_LONG).show();
    }

    public static void processUri(BaseMediaActivity activity, Uri uri) {
        processUriWithCallback(activity, uri, null);
    }

    public static void processUriWithCallback(BaseMediaActivity activity, Uri uri, AuthCallback callback) {
        // A null Uri is ignored and the callback is not called.
        if (uri == null) {
            return;
        }

        // Nothing further happens unless the Uri resolves to a StorageFile with a DocumentFile.
        // Its absolute path is then compared with the external storage root.
        String path = UriUtils.getPath(activity, uri);
        StorageFile storageFile = StorageFile.fromPath(path);
        if (storageFile != null && storageFile.getDocumentFile() != null) {
            String file = storageFile.getFile().getAbsolutePath();
            String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
            // An empty root path skips all remaining handling.
            if (!TextUtils.isEmpty(externalStorage)) {
                // A location under the external storage root only triggers the delayed re-check;
                // the Uri is not saved.
                if (file.startsWith(externalStorage)) {
                    scheduleAuthCheck(activity);
                } else {
                    // Any other location is saved as the auth extra first, then write access is
                    // checked again.
                    saveAuthExtraUri(uri.toString());
                    if (DocumentFileUtils.needsWritePermission(activity)) {
                        scheduleAuthCheck(activity);
                    } else {
                        // When access is no longer needed, success is reported, the session
                        // listener is dropped, and a StorageFile rebuilt from the Uri is
                        // committed.
                        if (callback != null) {
                            callback.onAuthResult(true);
                        }
                        AuthSessionManager.clearListener();
                        AuthSessionManager.commit(StorageFile.fromPath(UriUtils.getPath(AppContext.get(), uri)));
                    }
                }
            }
        }
    }

    private static void scheduleAuthCheck(BaseMediaActivity activity) {
        // The re-check runs as AuthCheckTask with scheduler arguments 0 and 500, and the toast
        // appears at once.
        TaskScheduler.schedule(new AuthCheckTask(activity), 0L, 500L);
        Toast.makeText(activity, R.string.sc_mtf_auth_done, Toast.LENGTH_LONG).show();
    }

    private static void saveAuthExtraUri(String uri) {
        // Logs the value, then passes it to CleanServiceProxy with the key auth_extra_rui.
        LogUtil.error("libt", "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 Auth extra Uri = " + uri);
        CleanServiceProxy.a().a("auth_extra_rui", uri);
    }

}
