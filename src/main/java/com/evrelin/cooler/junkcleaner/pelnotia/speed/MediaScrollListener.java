/*
 * On each scroll, compares the Integer tags of the RecyclerView's first and last attached
 * children, and uses them to set the activity's mask view visibility and category index.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

public class MediaScrollListener extends ScrollListener3 {

    final AppMediaCleanActivity activity;

    public MediaScrollListener(AppMediaCleanActivity appMediaCleanActivity) {

        activity = appMediaCleanActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // With no children, getChildAt returns null, and a non-Integer tag fails the cast; either
        // exception is swallowed, leaving the mask as it was.
        try {
            int childCount = recyclerView.getChildCount();

            View firstChild = recyclerView.getChildAt(0);
             View lastChild = recyclerView.getChildAt(childCount - 1);

            // A missing tag on either end hides the mask.
            if (firstChild.getTag() == null || lastChild.getTag() == null) {
                AppMediaCleanActivity.getMaskView(activity).setVisibility(View.GONE);
            }

            if (firstChild.getTag() != null && lastChild.getTag() != null) {
                // The mask shows only when both ends carry the same tag, and the first child's tag
                // becomes the category index.
                AppMediaCleanActivity.getMaskView(activity).setVisibility(((Integer) firstChild.getTag()).intValue() != ((Integer) lastChild.getTag()).intValue() ? View.GONE : View.VISIBLE);

                AppMediaCleanActivity.setCategoryIndex(activity, (Integer) firstChild.getTag());
            }
        } catch (Exception unused) {

        }
    }
}
