/*
 * Shows the layout with two buttons. A click on either closes the dialog and reports the answer to
 * the listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Asks whether the user likes the app; the answer goes to the GradeDialogCallback.
 */
public class GradeDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * While this is null, answers are dropped and the dialog just closes.
     */
    private GradeDialogCallback listener;

    public void setListener(GradeDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_grade, container, false);
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the dialog even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            listener.onLike();
        } else {
            listener.onDislike();
        }
    }
}
