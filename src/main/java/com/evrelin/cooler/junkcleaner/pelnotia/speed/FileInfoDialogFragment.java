/*
 * Inflates a fixed layout, fills three text views from the arguments and routes both buttons to
 * one handler that closes the dialog and runs the callback only for OK.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a junk entry's label, package and file path (arguments label, pkgName, filePath) and lets
 * the user keep it out of the clean; the ActionCallback runs when they do.
 */
public class FileInfoDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ActionCallback callback;

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_file_info, container, false);
        // Arguments must be set before the view is created; a null bundle would throw on the next
        // lines.
        Bundle args = getArguments();
        ((TextView) root.findViewById(R.id.title)).setText(args.getString("label"));
        ((TextView) root.findViewById(R.id.name)).setText(args.getString("pkgName"));
        ((TextView) root.findViewById(R.id.info_text)).setText(args.getString("filePath"));
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback runs; cancel, or OK with no callback, only dismisses.
        dismiss();
        if (view.getId() == R.id.btn_ok && callback != null) {
            callback.onAction();
        }
    }
}
