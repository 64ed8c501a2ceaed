/*
 * Forwards each step of CoolingFragment to CoolActivity's static helpers, using the activity's
 * temperature type to pick the title and skipping the result page when the activity is closing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool.CoolActivity;

/**
 * CoolActivity's side of CoolingFragment: names the temperature in the title, fades the page from
 * red to blue when the cooling starts and brings in the result page when it ends.
 */
public class CoolingCallbackImpl implements CoolingCallback {
    final CoolActivity activity;

    public CoolingCallbackImpl(CoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTemperatureType() {
        return CoolActivity.getTemperatureType(activity);
    }

    @Override
    public void onTemperatureRead(int temperature) {
        // Any type other than "battery" gets the CPU title.
        int title = "battery".equals(getTemperatureType()) ? R.string.boost_cool_title_battery : R.string.boost_cool_title_cpu;
        CoolActivity.setTitleText(activity, activity.getString(title));
    }

    @Override
    public void onCoolingStarted() {
        CoolActivity.runColorAnimation(activity);
    }

    @Override
    public void onCoolingFinished(int temperature) {
        // The delayed finish may arrive after the user has left, so a finishing activity gets no
        // result page.
        if (activity.isFinishing()) {
            return;
        }
        CoolActivity.setResultShown(activity, true);
        CoolActivity.showResultPage(activity, temperature);
        activity.animateResultIn();
    }
}
