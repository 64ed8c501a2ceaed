/*
 * Builds the install-clean dialog from its arguments bundle: on each view creation it reads the
 * file size from the path, fills in the texts and wires two buttons, both of which close the
 * dialog.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * The dialog shown after an app was installed while its APK file is still on storage: the app's
 * icon and name ("icon", "name"), the file's size ("path"), a close button and a clean button that
 * hands over to the action listener.
 */
public class InstallCleanFragment extends NotificationFragment {
    /**
     * Set by the caller before showing; without it the clean button only closes the dialog, and
     * with it the listener runs before dismissal.
     */
    private OnDialogActionListener action;

    public void setAction(OnDialogActionListener action) {
        this.action = action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog without a title bar, using the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_install_clean, container, false);
        // Missing arguments become an empty bundle, so every value read below is null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Bitmap icon = args.getParcelable("icon");
        if (icon != null) {
            ((ImageView) view.findViewById(R.id.install_clean_icon)).setImageBitmap(icon);
        }
        String path = args.getString("path");
        // With no path the size is 0; File.length also gives 0 for a file that does not exist.
        long size = path == null ? 0 : new File(path).length();
        ((TextView) view.findViewById(R.id.install_clean_title)).setText(
                getString(R.string.install_clean_title, args.getString("name")));
        ((TextView) view.findViewById(R.id.install_clean_message)).setText(
                getString(R.string.install_clean_message, SizeFormatter.formatSize(size)));
        view.findViewById(R.id.install_clean_action).setOnClickListener(v -> {
            if (action != null) {
                action.onAction();
            }
            dismiss();
        });
        view.findViewById(R.id.install_clean_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
