/*
 * Cancel button handler for ConfirmDialogFragment. It dismisses the dialog first, then calls
 * onCancel only when a callback was set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ConfirmDialogFragment dialog;

    CancelClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
