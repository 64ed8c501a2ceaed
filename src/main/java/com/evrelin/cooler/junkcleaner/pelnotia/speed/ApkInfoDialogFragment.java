/*
 * A dialog that fills its views from a CleanItem, fetched from AppContext by the key in the
 * "scanItem" argument, and sends button clicks to an optional ApkInfoDialogCallback. It finds the
 * installed version by asking the package manager for the package named in the item's file path.
 * When that package is absent, the reminder line and the uninstall button are hidden. The
 * arguments must be set before the view is created, and setCallback must be called before a click
 * for the callback to hear it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Details of one APK found on storage (label, version, size, path, and the installed version when
 * its package is installed) with its actions: install or open it (when "isViewAble"), delete its
 * file (the adapter then drops the row), and uninstall the installed package. The APK comes as the
 * CleanItem stored in AppContext under the "scanItem" key: title the version name, file path the
 * package, path2 the file.
 */
public class ApkInfoDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ApkInfoDialogCallback callback;
    private CleanItem item;

    public void setCallback(ApkInfoDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_apk_info, container, false);
        // Requires the arguments to hold the "scanItem" key of a CleanItem stored in AppContext.
        // Otherwise item is null and the next line throws.
        item = (CleanItem) AppContext.getData(getArguments().getString("scanItem"));
        ((TextView) root.findViewById(R.id.disk_clean_child_item_apkinfo_label)).setText(item.getName2());
        ((TextView) root.findViewById(R.id.disk_clean_child_item_apkinfo_version))
                .setText(getString(R.string.apps_apk_version, item.getTitle()));
        ((TextView) root.findViewById(R.id.disk_clean_child_item_apkinfo_size))
                .setText(SizeFormatter.format(item.getSize2()));
        ((TextView) root.findViewById(R.id.disk_clean_child_item_apkinfo_path)).setText(item.getPath2());
        if (item.getIcon() != null) {
            ((ImageView) root.findViewById(R.id.disk_clean_child_item_apkinfo_icon)).setImageDrawable(item.getIcon());
        }
        // NameNotFoundException only means the package is not installed, and installed stays null.
        PackageInfo installed = null;
        try {
            installed = getActivity().getPackageManager().getPackageInfo(item.getFilePath(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        TextView installedRemind = root.findViewById(R.id.disk_clean_child_item_apkinfo_installed_remind);
        View uninstall = root.findViewById(R.id.apk_info_uninstall);
        if (installed != null) {
            installedRemind.setText(getString(R.string.apps_apk_installed_version, installed.versionName));
        } else {
            installedRemind.setVisibility(View.GONE);
            uninstall.setVisibility(View.GONE);
        }
        View open = root.findViewById(R.id.apk_info_open);
        open.setVisibility(getArguments().getBoolean("isViewAble") ? View.VISIBLE : View.GONE);
        open.setOnClickListener(this);
        uninstall.setOnClickListener(this);
        root.findViewById(R.id.apk_info_delete).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog is dismissed before any action, so every button closes it. Cancel matches
        // none of the branches below and does nothing more.
        dismiss();
        // The system uninstall screen starts whether or not a callback is set. startActivity
        // returns at once, so onRefresh below runs while that screen is still open.
        if (id == R.id.apk_info_uninstall) {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getFilePath())));
        }
        if (callback == null) {
            return;
        }
        if (id == R.id.apk_info_open) {
            callback.onOpen();
        } else if (id == R.id.apk_info_delete) {
            // The file at path2 is deleted before onDelete runs, so the callback already sees it
            // gone.
            new File(item.getPath2()).delete();
            callback.onDelete();
        } else if (id == R.id.apk_info_uninstall) {
            callback.onRefresh();
        }
    }
}
