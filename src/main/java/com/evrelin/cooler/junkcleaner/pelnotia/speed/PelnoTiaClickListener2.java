/*
 * On click, hands the holder's selected package to PelnoTiaManager and opens the app cleaner
 * screen. The entry is reported with the app label only when a package was selected.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppCleanerActivity;

class PelnoTiaClickListener2 implements View.OnClickListener {
    final HomeViewHolder home;

    PelnoTiaClickListener2(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onClick(View v) {
        // This is set before startActivity; an empty or null selection is passed through
        // unchanged.
        PelnoTiaManager.INSTANCE.get().setSelectedPackage(home.selectedPackage);
        Intent intent = new Intent(home.context, AppCleanerActivity.class);
        home.context.startActivity(intent);

        if (!TextUtils.isEmpty(home.selectedPackage)) {
            UiAnalyticsReporter.reportAppCleanerInto(home.context, "Home",
                    PelnoTiaManager.INSTANCE.get().getAppLabel(home.selectedPackage));
        }
    }
}
