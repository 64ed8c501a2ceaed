/*
 * The activity's lifetime is tied to two dialogs. It finishes when the item's dialog fragment
 * detaches, unless a promotion dialog is still on screen, in which case that dialog's dismiss
 * listener finishes it. The promotion dialog reads the file path, app name and package from the
 * fragment's arguments and reports each answer. On confirm it deletes the file and shows the size
 * freed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppContext;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Stats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;

import java.io.File;

/**
 * A see-through activity that shows a notification item as a dialog: it takes the item stored in
 * AppContext under "notification_save_key", shows the fragment the item creates and finishes
 * when the dialog closes. The install-clean item follows up with a promotion dialog that deletes
 * the installed app's APK file.
 */
public class NotificationDialogActivity extends AppCompatActivity {
    private NotificationItem item;
    private NotificationFragment fragment;
    private AlertDialog promotionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = AppContext.getData("notification_save_key");
        // A restored instance, or an item that is missing or of the wrong type, finishes at once
        // instead of showing the dialog again.
        if (savedInstanceState != null || !(data instanceof NotificationItem)) {
            finish();
            return;
        }
        item = (NotificationItem) data;
        fragment = item.createFragment(this);
        // An item may give no fragment, and then there is nothing to show.
        if (fragment == null) {
            finish();
            return;
        }
        // Non-recursive callbacks see only the fragments added directly to this activity's
        // manager.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                // The fragment is compared by identity, so another fragment detaching does not end
                // the activity.
                if (f == fragment) {
                    onNotificationDismissed();
                }
            }
        }, false);
        fragment.show(getSupportFragmentManager(), "notification_dialog");
        // The item is told after show() is called, though the fragment transaction may still be
        // pending.
        item.onShow(this);
    }

    /** The item's dialog has closed; the activity stays while a follow-up dialog shows. */
    private void onNotificationDismissed() {
        // A promotion dialog that exists but is no longer showing counts as closed.
        if (promotionDialog == null || !promotionDialog.isShowing()) {
            finish();
        }
    }

    /**
     * Asks whether to delete the APK file named by the dialog's "path" argument: the cancel text
     * keeps it, the confirm text deletes it. An empty message gives the default question. source
     * and page name the event reported with the answer.
     */
    public void showPromotionDialog(String cancelText, String confirmText, String message, final String source,
            final String page) {
        // Missing arguments give an empty bundle, so path, name and pkgName all read as null.
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        final String path = args.getString("path");
        final String name = args.getString("name");
        final String packageName = args.getString("pkgName");
        // A null message also takes this branch. The default text is formatted with the name even
        // when that name is null.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.install_clean_promotion_message, name);
        }
        promotionDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(cancelText, (dialog, which) -> {
                    Stats.reportEvent(this, source, page + "_keep");
                    UiAnalyticsReporter.reportCleanInstalledApkClick(this, false, false, packageName, name);
                })
                .setPositiveButton(confirmText, (dialog, which) -> {
                    Stats.reportEvent(this, source, page + "_clean");
                    deleteApk(path);
                    UiAnalyticsReporter.reportCleanInstalledApkClick(this, false, true, packageName, name);
                })
                .setOnDismissListener(dialog -> finish())
                .create();
        promotionDialog.show();
    }

    private void deleteApk(String path) {
        if (path == null) {
            return;
        }
        File apk = new File(path);
        // The length is read before deleting, since File.length() gives 0 once the file is gone; a
        // missing file also reads as 0.
        long size = apk.length();
        // The toast shows only when the delete succeeded; a failed delete is silent.
        if (apk.delete()) {
            Toast.makeText(this, getString(R.string.install_clean_done, SizeFormatter.formatSize(size)),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
