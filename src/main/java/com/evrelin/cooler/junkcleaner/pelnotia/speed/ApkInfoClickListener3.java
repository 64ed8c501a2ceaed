/*
 * Builds and shows the APK detail dialog for a tapped row. The item is parked in AppContext, and
 * the returned key is passed in the dialog's arguments together with a viewability flag. An
 * ApkInfoCallback wired back to this listener's adapter then handles the dialog's open, refresh
 * and delete actions.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.View;

/**
 * Opens the APK detail dialog for a tapped item; the view's tag must be an CleanRowHolder whose
 * data is a CleanItem.
 */
class ApkInfoClickListener3 implements View.OnClickListener {
    final CleanAdapter adapter;

    ApkInfoClickListener3(CleanAdapter cleanAdapter) {
        adapter = cleanAdapter;
    }

    @Override
    public void onClick(View view) {
        CleanRowHolder childViewHolder = (CleanRowHolder) view.getTag();
        CleanItem cleanItem = (CleanItem) childViewHolder.data;
        Bundle bundle = new Bundle();
        bundle.putString("scanItem", AppContext.putObject(childViewHolder.data));
        boolean flag;
        // Damaged, old-version and installed APKs set isViewAble to false. Any other status sets
        // it to true.
        if (cleanItem.getApkStatus() != ApkStatus.APK_STATUS_DAMAGED
                && cleanItem.getApkStatus() != ApkStatus.APK_STATUS_OLD_VERSION
                && cleanItem.getApkStatus() != ApkStatus.APK_STATUS_INSTALLED){
            flag = true;
        }
        else
        {
            flag = false;
        }
        bundle.putBoolean("isViewAble", flag);
        ApkInfoDialogFragment apkInfoDialogFragment = new ApkInfoDialogFragment();
        apkInfoDialogFragment.setCallback(new ApkInfoCallback(this, cleanItem, view, childViewHolder));
        apkInfoDialogFragment.setArguments(bundle);
        // The adapter's context must be a BaseMediaActivity, or this cast fails before the dialog
        // is shown.
        apkInfoDialogFragment.show(((BaseMediaActivity) adapter.context).getSupportFragmentManager(), "ApkInfoDialogFragment");
    }
}
