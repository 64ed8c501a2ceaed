/*
 * Builds its view afresh from the fragment arguments each time onCreateView runs. The custom view
 * and the click listener are set by the caller, not read from the arguments, so they should be set
 * before the dialog is shown. The action button calls the listener and then dismisses; the close
 * button dismisses without calling it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The notification dialog with a coloured top band: an optional custom view in the band, then the
 * "icon", "title", "msg" (a String or a MessageSpannable) and "action" button text from its
 * arguments. The action button calls the click listener and closes the dialog.
 */
public class BgStyleDialogFragment extends BaseDialogFragment {
    private OnDialogClickListener clickListener;
    private View customView;
    /**
     * Null params are replaced when the view is added in onCreateView.
     */
    private FrameLayout.LayoutParams customViewParams;

    public void setClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
    }

    /** The view shown in the top band; null params centre it in the band. */
    public void setCustomView(View view, FrameLayout.LayoutParams params) {
        this.customView = view;
        this.customViewParams = params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title area, so the band is the top of the dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notification_bg_style, container, false);
        // With no arguments an empty bundle is used: the icon, title and message are hidden and
        // the action text is empty.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();

        FrameLayout band = view.findViewById(R.id.notification_dialog_band);
        if (customView != null) {
            FrameLayout.LayoutParams params = customViewParams;
            if (params == null) {
                // The default params wrap the view and centre it in the band.
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            }
            band.addView(customView, params);
        }

        ImageView iconView = view.findViewById(R.id.notification_dialog_icon);
        int icon = args.getInt("icon", 0);
        // 0, the default for a missing key, hides the icon.
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        setTextOrHide((TextView) view.findViewById(R.id.notification_dialog_title), args.getString("title"));
        // "msg" is read with getSerializable and cast, so it must be a String or another
        // serializable CharSequence.
        setTextOrHide((TextView) view.findViewById(R.id.notification_dialog_message), (CharSequence) args.getSerializable("msg"));

        TextView actionView = view.findViewById(R.id.notification_dialog_action);
        // The action text is never hidden; a missing "action" leaves the button empty.
        actionView.setText(args.getString("action"));
        actionView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
            // The listener runs before dismiss, and dismiss runs even with no listener set.
            dismiss();
        });
        view.findViewById(R.id.notification_dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        // A null text hides its view; an empty one leaves it visible and blank.
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
