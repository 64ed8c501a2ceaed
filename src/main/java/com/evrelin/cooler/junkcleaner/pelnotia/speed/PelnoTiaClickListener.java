/*
 * On click, stores the holder's package name as the selected package in PelnoTiaManager, then
 * starts AppCleanerActivity. It then reports the entry with "Result" and the holder's sizeText,
 * which bind fills with the app label.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppCleanerActivity;

class PelnoTiaClickListener implements View.OnClickListener {
    final PelnoTiaViewHolder holder;

    PelnoTiaClickListener(PelnoTiaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Set the selected package
        PelnoTiaManager manager = PelnoTiaManager.INSTANCE.get();
        manager.setSelectedPackage(holder.packageName);

        Intent intent = new Intent(v.getContext(), AppCleanerActivity.class);
        v.getContext().startActivity(intent);

        UiAnalyticsReporter.reportAppCleanerInto(v.getContext(), "Result", holder.sizeText);
    }
}
