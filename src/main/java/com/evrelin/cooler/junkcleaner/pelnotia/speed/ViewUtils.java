/*
 * A layout helper that changes one margin in place and hands the params back, so the view is laid
 * out again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers on a view's layout parameters.
 */
public class ViewUtils {

    /** Sets the view's bottom margin in pixels; a negative margin lets it reach past its frame. */
    public static void setBottomMargin(View view, int bottomMargin) {
        // The cast requires the parent to supply MarginLayoutParams. Any other params type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin;
        // Setting the params again is what requests a new layout. Changing the field alone would
        // not move the view.
        view.setLayoutParams(params);
    }
}
