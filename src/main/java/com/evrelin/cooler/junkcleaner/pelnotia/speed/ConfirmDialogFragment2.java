/*
 * Builds an AlertDialog from the fragment's arguments or, when there are none, from the
 * accessibility question; the message joins "msg" and "msg_2", the button labels are chosen from
 * "btn1" and "btn2", and each button reports to one CompletionListener that any of three setters
 * can set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;


/**
 * A yes/no dialog from its arguments: "title", "msg" (a String or a Spannable) and "msg_2" below
 * it, and the buttons: with "btn2" that is the confirming button and "btn1" the other one; with
 * "btn1" alone, btn1 confirms. The listener is told which button was pressed. Without arguments it
 * asks the battery saver's question after the accessibility settings.
 */
public class ConfirmDialogFragment2 extends DialogFragment {
    private CompletionListener listener;

    /**
     * setCallback, setListener and setResultListener all write the same field, so the last call
     * wins.
     */
    public void setCallback(CompletionListener listener) {
        this.listener = listener;
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    public void setResultListener(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only a missing Bundle falls back; a Bundle without these keys gives an empty message, no
        // title, and OK and Cancel buttons.
        Bundle args = getArguments() != null ? getArguments() : accessibilityQuestion();
        CharSequence msg = args.getCharSequence("msg");
        String msg2 = args.getString("msg_2");
        CharSequence message = msg != null ? msg : "";
        if (!TextUtils.isEmpty(msg2)) {
            // For example, msg "A" and msg_2 "B" give "A", a blank line, then "B"; an empty or
            // null msg_2 adds nothing.
            message = TextUtils.concat(message, "\n\n", msg2);
        }
        String btn1 = args.getString("btn1");
        String btn2 = args.getString("btn2");
        String confirm = btn2 != null ? btn2 : btn1 != null ? btn1 : getString(android.R.string.ok);
        // With btn1 "Without" and btn2 "Retry", Retry confirms and Without cancels; with btn1
        // alone, btn1 confirms and the system Cancel cancels; with neither, the buttons are OK and
        // Cancel.
        String cancel = btn2 != null && btn1 != null ? btn1 : getString(android.R.string.cancel);
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Without a listener, the buttons only close the dialog.
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    /** Try the clean again through the accessibility service, or stop the apps without it. */
    private Bundle accessibilityQuestion() {
        // The keys match those read in onCreateDialog, so retrying becomes the confirming button
        // and going without becomes the cancelling one.
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.boost_accessibility_question_title));
        args.putString("msg", getString(R.string.boost_accessibility_question));
        args.putString("btn1", getString(R.string.boost_accessibility_without));
        args.putString("btn2", getString(R.string.boost_accessibility_retry));
        return args;
    }
}
