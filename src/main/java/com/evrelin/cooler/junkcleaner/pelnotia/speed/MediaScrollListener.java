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

        try {
            // The tags hold integer group indexes. The bar shows only when the first and last
            // visible rows share a group; any exception, such as no children, is swallowed.
            int childCount = recyclerView.getChildCount();

            View childAt = recyclerView.getChildAt(0);
             View childAt2 = recyclerView.getChildAt(childCount - 1);

            if (childAt.getTag() == null || childAt2.getTag() == null) {
                AppMediaCleanActivity.getMaskView(activity).setVisibility(View.GONE);
            }

            if (childAt.getTag() != null && childAt2.getTag() != null) {
                AppMediaCleanActivity.getMaskView(activity).setVisibility(((Integer) childAt.getTag()).intValue() != ((Integer) childAt2.getTag()).intValue() ? View.GONE : View.VISIBLE);

                // The first visible row's group becomes the selected index.
                AppMediaCleanActivity.setCategoryIndex(activity, (Integer) childAt.getTag());
            }
        } catch (Exception unused) {

        }
    }
}
