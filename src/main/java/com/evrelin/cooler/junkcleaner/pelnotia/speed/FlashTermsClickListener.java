/*
 * On click, opens a web page through AppSettingsHelper, with the title taken from a string
 * resource of the constructor's context; only that resource differs from
 * FlashPrivacyClickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashTermsClickListener implements View.OnClickListener {
    final FlashView flashView;
    final Context context;

    public FlashTermsClickListener(FlashView flashView, Context context) {
        this.flashView = flashView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppSettingsHelper.openWebPage(
                context,
                "http://www.google.com",
                context.getString(2131558570)
        );
    }
}
