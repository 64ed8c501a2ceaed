/*
 * onCreateView fills the title and content from the fragment arguments and wires the open button
 * to this fragment's onClick. onClick closes the dialog and passes the choice on to the listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Explains why storage access is needed (arguments title and content) and offers to open it; the
 * listener hears when the user does.
 */
public class PermissionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Optional, and held only in a field, so a fragment recreated by the system comes back without
     * it until it is set again.
     */
    private PermissionDialogListener listener;

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments bundle; if getArguments returns null, the lines below throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_storage_permission, container, false);
        ((TextView) root.findViewById(R.id.permission_title)).setText(getArguments().getString("title"));
        ((TextView) root.findViewById(R.id.permission_content)).setText(getArguments().getString("content"));
        root.findViewById(R.id.permisson_open).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, so the listener runs after the dialog has started closing. With a null
        // listener the tap only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onOpen();
        }
    }
}
