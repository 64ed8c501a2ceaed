/*
 * Closes the progress view on click by stopping its animations, resetting the accessibility
 * service's flow and detaching the view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.ViewGroup;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatteryClearProgressView;

/**
 * Closing the battery saver's progress view: stops its animations and the accessibility flow and
 * takes the view away.
 */
public class ClickHandler implements View.OnClickListener {
    final BatteryClearProgressView view;

    public ClickHandler(BatteryClearProgressView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.stopAnimation();
        CleanitAccessibilityService.getInstance().reset();
        // Removal is skipped when the view has no parent, so a view that is already detached is
        // left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
