/*
 * A dialog fragment whose OK button first notifies an optional ConfirmListener and then, if the
 * dialog was shown through show(activity, view), finishes that activity; Cancel only dismisses the
 * dialog.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks the user to confirm with OK or Cancel. OK tells the listener; a dialog shown over a screen
 * with show(activity, view) closes that screen on OK.
 */
public class ConfirmDialog extends BaseDialogFragment {
    private ConfirmListener listener;
    private FragmentActivity closeOnConfirm;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog over the activity; OK closes the activity. */
    public void show(FragmentActivity activity, View anchor) {
        // Set before showing, so the OK handler finds the activity to close.
        closeOnConfirm = activity;
        show(activity.getSupportFragmentManager(), "ConfirmDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.core_confirm_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // The listener runs before the activity is finished, so the activity is
                        // still alive when the listener is called.
                        listener.onConfirmed();
                    }
                    if (closeOnConfirm != null) {
                        closeOnConfirm.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
