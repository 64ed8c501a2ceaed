/*
 * Shows the app's own icon and an invite message built around the app name. A tap on the share
 * button becomes a plain-text send intent offered through the system chooser.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.invite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

/**
 * The drawer's "APK share" screen: invites friends to the app by sharing its store link through
 * the apps the user picks.
 */
public class InviteActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setHeaderTitle(R.string.invite_title);
        getHeaderButton().setVisibility(android.view.View.GONE);
        String appName = getString(R.string.app_name);
        ((ImageView) findViewById(R.id.app_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(R.id.app_name)).setText(getString(R.string.invite_message, appName));
        // The name is read once in onCreate and captured here, so the shared subject and text use
        // the same value as the screen.
        findViewById(R.id.share_btn).setOnClickListener(v -> share(appName));
    }

    private void share(String appName) {
        // The store link is built from getPackageName(), so it follows whatever package id the app
        // is installed under.
        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, appName)
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_text, appName, link));
        // The chooser makes the user pick a target on every share instead of reusing a default
        // app.
        startActivity(Intent.createChooser(send, getString(R.string.invite_title)));
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    /**
     * There is nothing to do, since onCreate hides the header button.
     */
    @Override
    public void onTitleAction() {
    }
}
