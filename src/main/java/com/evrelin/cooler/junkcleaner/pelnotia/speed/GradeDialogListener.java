/*
 * Grade dialog callback. A like opens the market page for this app's own package, may show a rate
 * guide and reports two events; a dislike does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.rate.RateGuideView;

final class GradeDialogListener implements GradeDialogCallback {
    final Context context;

    GradeDialogListener(Context ctx) {
        context = ctx;
    }

    @Override
    public void onDislike() {
    }

    @Override
    public void onLike() {
        MarketUtils.openMarket(context, context.getPackageName(), "CLEANit", "grade_about", true);
        // The guide, shown through showDelayed(1500), appears only when PackageUtils finds the
        // checked store package installed.
        if (PackageUtils.isAppInstalled(context, "com.android.vending")) {
            RateGuideView grade = new RateGuideView(context);
            grade.showDelayed(1500L);
        }
        Stats.reportEvent(context, "UF_GradeAction", "likeit");
        Stats.reportEvent(context, "UF_GradeLikeitFrom", "from_popupmenu");
    }


}
