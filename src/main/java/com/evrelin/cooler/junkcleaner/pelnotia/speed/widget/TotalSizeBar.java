/*
 * The constructor builds the whole view in code: a bottom-aligned row of number and unit text over
 * a behaviour line, each with a resource id so other code can find them. Callers pass a byte size
 * to setSizeNow. It splits SizeFormatter's text at its first space into number and unit, then sets
 * the bar to the freed share if bindProgressBar supplied a bar and a positive total, and notifies
 * the listener last. reset drops the bar, the total and the listener, so they must be bound again
 * before the next run.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;

/**
 * The big figure at the top of the scan and clean screens: a number with its unit and, below, what
 * the number means. While a clean runs it shows the size still to free, moves a bound progress bar
 * from 0 to 100 as that size falls, and tells a listener of each new size.
 */
public class TotalSizeBar extends LinearLayout {

    /**
     * Told of each size the bar is set to.
     */
    public interface OnSizeChangeListener {
        void onSizeChanged(long size);
    }

    private final TextView numberView;
    private final TextView unitView;
    private final TextView behaviorView;
    /**
     * These stay null and 0 until bindProgressBar is called, and setSizeNow leaves the bar alone
     * while either is unset.
     */
    private ProgressBar progressBar;
    private long progressTotal;
    private OnSizeChangeListener sizeChangeListener;

    public TotalSizeBar(Context context) {
        this(context, null);
    }

    public TotalSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout row = new LinearLayout(context);
        // Bottom gravity lines the smaller unit text up with the foot of the large number.
        row.setGravity(Gravity.BOTTOM);
        numberView = new TextView(context);
        numberView.setId(R.id.disk_clean_total_size);
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        unitView = new TextView(context);
        unitView.setId(R.id.disk_clean_unit);
        unitView.setTextColor(Color.WHITE);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.addView(numberView);
        row.addView(unitView);
        addView(row);
        behaviorView = new TextView(context);
        behaviorView.setId(R.id.disk_clean_behavior);
        behaviorView.setTextColor(Color.WHITE);
        addView(behaviorView);
    }

    public void setBehaviorText(int resId) {
        behaviorView.setText(resId);
    }

    public void setUnitText(String unit) {
        unitView.setText(unit);
    }

    /**
     * Clears the figure and lets go of the bound progress bar and listener.
     */
    public void reset() {
        // Shows blank rather than zero until the next setSizeNow.
        numberView.setText("");
        unitView.setText("");
        progressBar = null;
        progressTotal = 0;
        sizeChangeListener = null;
    }

    /**
     * Shows {@code size} bytes as number and unit, moves the bound progress bar to the share of
     * the total already freed and tells the listener.
     */
    public void setSizeNow(long size) {
        // Negative sizes are shown as zero, but the raw size still drives the bar and the listener
        // below.
        String text = SizeFormatter.format(Math.max(size, 0));
        // Relies on the formatted text separating number and unit with a space. Everything after
        // the first space becomes the unit.
        int space = text.indexOf(' ');
        numberView.setText(text.substring(0, space));
        unitView.setText(text.substring(space + 1));
        if (progressBar != null && progressTotal > 0) {
            // The freed percentage is computed in long before the int cast: total 200 and size 50
            // give 150 * 100 / 200 = 75, and size 0 gives 100. The positive-total check keeps this
            // from dividing by zero.
            progressBar.setProgress((int) ((progressTotal - size) * 100 / progressTotal));
        }
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(size);
        }
    }

    public void bindProgressBar(ProgressBar bar, long total) {
        // Replaces any earlier bar and total. The total is the size that maps to 0 percent.
        progressBar = bar;
        progressTotal = total;
    }

    public void setChangeSizeListener(OnSizeChangeListener listener) {
        sizeChangeListener = listener;
    }
}
