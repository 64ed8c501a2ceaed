/*
 * Builds a confirmation dialog from its arguments; the stored callback runs only on the positive
 * button, and cancel just dismisses. The callback is held in a plain field, so it must be set on
 * this instance before the button is pressed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to ignore a junk entry from now on (arguments "label", "pkgName", "filePath");
 * confirming runs the callback, which stores the entry on the ignore list and drops its row.
 */
public class ResultDialogFragment extends DialogFragment {
    private ActionCallback callback;

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, the empty bundle makes label and path null, and the dialog still
        // builds.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String label = args.getString("label");
        String path = args.getString("filePath");
        String message = getString(R.string.junk_ignore_message, label);
        // The path goes under the message after a blank line, and only when one is given.
        if (path != null) {
            message += "\n\n" + path;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(label)
                .setMessage(message)
                .setPositiveButton(R.string.junk_ignore_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A press with no callback set closes the dialog with no other effect.
                        if (callback != null) {
                            callback.onAction();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
