/*
 * Configurable confirmation dialog. onCreate reads the texts, button labels and style flags from
 * the fragment arguments into fields. onCreateView then applies them to the inflated layout and
 * hooks up both buttons. Every way out of the dialog reaches the optional ConfirmCallback: the
 * buttons dismiss and then call it, and a system cancel goes through onCancel. A null callback is
 * skipped silently, so setCallback must be called before the dialog is shown for any outcome to be
 * reported.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 确认对话框
 */
public class ConfirmDialogFragment extends BaseDialogFragment {
    private CharSequence message;
    private String title;
    private String message2;
    private String confirmText;
    private String cancelText;
    private boolean okGreen;
    private boolean largeMessage;
    /**
     * Package-private so the confirm and cancel listeners can read it.
     */
    ConfirmCallback callback;
    /**
     * Always false in this class, so onCreateDialog adds no fullscreen or keep-screen-on flags.
     */
    private Boolean fullScreen = false;

    public ConfirmDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and a translucent theme, so only the inflated layout is visible.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default. The message is empty, the title and
        // second message are hidden, and the buttons keep the layout's labels.
        if (arguments == null) {
            return;
        }
        // msg may be a styled CharSequence put as Serializable, so it is read untyped.
        this.message = (CharSequence) arguments.get("msg");
        this.title = arguments.getString("title");
        this.message2 = arguments.getString("msg_2");
        // btn1 alone labels the confirm button; with btn2 it labels cancel and btn2 confirm.
        if (arguments.containsKey("btn2")) {
            this.cancelText = arguments.getString("btn1");
            this.confirmText = arguments.getString("btn2");
        } else {
            this.confirmText = arguments.getString("btn1");
        }
        // Missing boolean keys read as false.
        this.okGreen = arguments.getBoolean("isOKGreen");
        this.largeMessage = arguments.getBoolean("isLargeContentTextSize");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_dialog_fragment, container, false);

        TextView messageView = view.findViewById(R.id.confirm_dialog_message);
        // A null message leaves this view empty rather than hiding it, unlike the title and the
        // second message.
        messageView.setText(this.message);
        if (this.largeMessage) {
            // The value 18 is in scaled pixels, the unit setTextSize(float) uses.
            messageView.setTextSize(18);
        }
        TextView message2View = view.findViewById(R.id.confirm_dialog_message_2);
        if (this.message2 != null) {
            message2View.setText(this.message2);
        } else {
            message2View.setVisibility(View.GONE);
        }
        TextView confirmView = view.findViewById(R.id.confirm_dialog_confirm);
        // A null label keeps the text defined in the layout.
        if (this.confirmText != null) {
            confirmView.setText(this.confirmText);
        }
        if (this.okGreen) {
            confirmView.setTextColor(getResources().getColor(R.color.apps_accent));
        }
        if (this.cancelText != null) {
            ((TextView) view.findViewById(R.id.confirm_dialog_cancel)).setText(this.cancelText);
        }
        TextView title = view
                .findViewById(R.id.confirm_dialog_title);
        if (this.title != null) {
            title.setText(this.title);
        } else {
            title.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.confirm_dialog_confirm))
                .setOnClickListener(new ConfirmClickListener(this));

        ((TextView) view.findViewById(R.id.confirm_dialog_cancel))
                .setOnClickListener(new CancelClickListener(this));

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (fullScreen) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(layoutParams);
        }

        return dialog;
    }

    /**
     * 设置回调
     */
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // This runs only on cancellation such as a back press. Button presses call dismiss and
        // notify the callback themselves, so the callback is not told twice.
        super.onCancel(dialog);
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

}
