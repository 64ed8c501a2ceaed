// Stand-in for com.ads.center.AdCenter of the ad-center SDK (outside code). It loads nothing from
// the network: each request answers at once with a plain ad made from the request.
package com.ads.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Static entry points of the ad center: full-screen ads are loaded per position and shown once;
 * banners and native ads are put into the caller's container at once.
 */
public class AdCenter {

    private static final Set<String> loadedPositions = new HashSet<>();

    public static void loadAds(Activity activity, String position) {
        loadAds(activity, position, null);
    }

    /**
     * Loads the full-screen ad of a position; the listener hears that it is ready.
     */
    public static void loadAds(Activity activity, String position, NTBNListener listener) {
        loadedPositions.add(position);
        if (listener != null) {
            listener.onFinish(true, position);
        }
    }

    /**
     * Shows the loaded full-screen ad of a position as a dialog over the activity; a position
     * with no loaded ad shows nothing. A shown ad is used up.
     */
    public static void showAds(Activity activity, String position) {
        if (activity == null || activity.isFinishing() || !loadedPositions.remove(position)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout adView = createAdView(activity, position, true);
        Button closeButton = new Button(activity);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adView.addView(closeButton);
        dialog.setContentView(adView);
        dialog.show();
    }

    public static void showBanner(String position, Activity activity, LinearLayout container,
                                  NTBNListener listener) {
        container.removeAllViews();
        container.addView(createAdView(activity, position, false));
        listener.onFinish(true, position);
    }

    public static void showNative(String position, Activity activity, RelativeLayout container,
                                  NTBNListener listener) {
        container.removeAllViews();
        container.addView(createAdView(activity, position, true));
        listener.onFinish(true, position);
    }

    /**
     * A plain ad for the position: a placeholder image, a title, a body and a call-to-action
     * button; a large ad puts the image above the text.
     */
    private static LinearLayout createAdView(Context context, String position, boolean large) {
        LinearLayout adView = new LinearLayout(context);
        adView.setOrientation(large ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        adView.setBackgroundColor(Color.WHITE);
        adView.setPadding(8, 8, 8, 8);

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        adView.addView(imageView, large
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160)
                : new LinearLayout.LayoutParams(64, 64));

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText("Ad: " + position);
        titleView.setTextColor(Color.BLACK);
        TextView bodyView = new TextView(context);
        bodyView.setText("A plain ad for the position " + position + ".");
        bodyView.setTextColor(Color.DKGRAY);
        textColumn.addView(titleView);
        textColumn.addView(bodyView);
        adView.addView(textColumn, large
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button actionButton = new Button(context);
        actionButton.setText("Open");
        adView.addView(actionButton);
        return adView;
    }
}
