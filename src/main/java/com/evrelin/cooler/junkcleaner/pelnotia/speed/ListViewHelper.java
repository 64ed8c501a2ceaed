/*
 * Measures every row the adapter builds and writes the total into the ListView's layout params,
 * which lets the list show all of its rows inside a scrolling parent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView nested in another list to the full height of its rows, so it shows them all
 * without scrolling on its own. The three names callers use are the same operation.
 */
public class ListViewHelper {

    public static void adjustHeight(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        if (adapter != null) {
            // Rows are measured up to the screen width with unbounded height, so each reports its
            // full natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                    View.MeasureSpec.AT_MOST);
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, listView);
                row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height += row.getMeasuredHeight();
            }
            // Dividers sit only between rows: three rows of 40 px with 2 px dividers give 120 + 4
            // = 124.
            height += listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Without layout params nothing is set; with no adapter the height becomes 0.
        if (params != null) {
            params.height = height;
            listView.setLayoutParams(params);
        }
    }

    public static void fitListHeight(Context context, ListView listView) {
        adjustHeight(context, listView);
    }

    public static void setupListView(Context context, ListView listView) {
        adjustHeight(context, listView);
    }
}
