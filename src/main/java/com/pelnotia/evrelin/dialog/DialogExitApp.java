/*
 * The dialog keeps the activity it was built with, and both buttons dismiss it first, so the
 * window is gone before the activity finishes.
 */
package com.pelnotia.evrelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pelnotia.evrelin.R;

/**
 * Asks whether to leave the app; yes finishes the activity, no closes the dialog.
 */
public class DialogExitApp extends Dialog {

    private final Activity activity;

    public DialogExitApp(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_app);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishes only the activity passed in, not the whole task.
                activity.finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
