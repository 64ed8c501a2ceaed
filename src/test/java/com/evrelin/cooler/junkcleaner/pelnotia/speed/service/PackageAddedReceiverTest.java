/*
 * Sets up an install scenario and follows it to the end. On storage are two APK files, an
 * installed package with a label and icon, and a media provider listing both files. A
 * PACKAGE_ADDED broadcast starts NotificationDialogActivity, which is then built from that intent.
 * Its fragment offers to delete the APK, and a confirming AlertDialog follows. The test checks
 * that only the APK whose archive info matches the installed package is deleted, that the activity
 * finishes, and that notification id 2 appears.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.NotificationDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

/**
 * An app install heard by the PACKAGE_ADDED receiver the Application registers: the app's APK
 * left on storage is offered for deletion in a dialog, and the install boost notification shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageAddedReceiverTest {

    @Test
    public void installOffersToDeleteTheLeftApkAndPostsTheBoost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overlay drawing is allowed for the whole test; the offer dialog is launched under that
        // setting.
        ShadowSettings.setCanDrawOverlays(true);
        // Both files are 4096 bytes in Download; only their archive info, set below, tells them
        // apart.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[4096]);
        }
        File other = new File(apk.getParentFile(), "other.apk");
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write(new byte[4096]);
        }
        // Package com.example.game at versionCode 7 with the label "Game", which the dialog title
        // is expected to include.
        PackageInfo installed = packageInfo("com.example.game", 7);
        installed.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(installed);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.game",
                new ColorDrawable(Color.BLUE));
        // Maps each file path to the package it would install; game.apk matches the installed
        // package and version, while other.apk names a different package.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), packageInfo("com.example.game", 7));
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(other.getPath(), packageInfo("com.example.other", 7));
        // The list is static and shared, so it is cleared first; other.apk is listed before
        // game.apk, so picking the first row would delete the wrong file.
        NotificationTestSupport.MediaFilesProvider.files.clear();
        NotificationTestSupport.MediaFilesProvider.files.add(other.getPath());
        NotificationTestSupport.MediaFilesProvider.files.add(apk.getPath());
        // Registers the test provider under the authority "media", where the receiver's file query
        // goes.
        Robolectric.setupContentProvider(NotificationTestSupport.MediaFilesProvider.class, "media");

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // The receiver's work is awaited by polling rather than by one settle, until the dialog
        // activity start is queued.
        NotificationTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialogIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());

        NotificationDialogActivity activity =
                Robolectric.buildActivity(NotificationDialogActivity.class, dialogIntent).setup().get();
        // The offer is a fragment added under the tag "notification_dialog", not the activity's
        // own content.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        assertEquals(app.getString(R.string.install_clean_title, "Game"),
                ((TextView) dialog.getView().findViewById(R.id.install_clean_title)).getText().toString());
        // The clean action does not delete directly; it opens an AlertDialog that must be
        // confirmed.
        dialog.getView().findViewById(R.id.install_clean_action).performClick();
        NotificationTestSupport.settle(0);

        Dialog promotion = ShadowDialog.getLatestDialog();
        ((AlertDialog) promotion).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NotificationTestSupport.settle(0);
        assertFalse(apk.exists());
        assertTrue(other.exists());
        assertTrue(activity.isFinishing());

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // The notification with id 2 is posted separately from the dialog path and is only awaited
        // here.
        NotificationTestSupport.await(() -> shadowOf(notificationManager).getNotification(2) != null);
    }

    /**
     * Builds a minimal PackageInfo; applicationInfo is filled in because label and icon lookups go
     * through it.
     */
    private static PackageInfo packageInfo(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return info;
    }
}
