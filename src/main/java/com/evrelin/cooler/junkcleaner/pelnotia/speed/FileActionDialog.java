/*
 * Builds an alert dialog from its arguments: "key" selects an object stored in AppContext, whose
 * type decides the message, and answers go to one listener. The positive button calls onConfirm;
 * the negative button calls onCancel whether it reads Open or Cancel, so the listener cannot tell
 * those labels apart.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a file about to be selected for cleaning (the entry kept in AppContext under "key", its
 * "label") with its path and size: "Select" confirms; "Open" (when "canBeOpened") or "Cancel"
 * is the other answer.
 */
public class FileActionDialog extends DialogFragment {
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener; both write the one field, so the later call wins.
     */
    public void setCallback(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle, so key and label read null and canBeOpened
        // reads false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Object data = AppContext.getData(args.getString("key"));
        // Stays empty when the stored object is neither type, including null.
        String message = "";
        if (data instanceof CleanItem) {
            message = ((CleanItem) data).getName2() + "\n" + SizeFormatter.format(((CleanItem) data).getSize2());
        } else if (data instanceof JunkItem2) {
            message = ((JunkItem2) data).getPath() + "\n" + SizeFormatter.format(((JunkItem2) data).getSize());
        }
        boolean canBeOpened = args.getBoolean("canBeOpened", false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("label"))
                .setMessage(message)
                .setPositiveButton(R.string.junk_file_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, the click only dismisses the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(canBeOpened ? getString(R.string.junk_file_open) : getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onCancel();
                                }
                            }
                        })
                .create();
    }
}
