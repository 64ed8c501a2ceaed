/*
 * The tap is handled by the view's own click listener, set in the constructor, so another
 * OnClickListener set from outside replaces the flip. The default measured size is 48 x 26 dp.
 * Drawing reads only the checked flag and the current size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.SlipButtonListener;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * listener; setChecked changes it without telling anyone.
 */
public class SlipButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private SlipButtonListener listener;

    public SlipButton(Context context) {
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Flips the state and redraws first, then reports the new state with this view as the
        // source.
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnSwitchListener(SlipButtonListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 x 26 dp. resolveSize keeps that unless the parent's spec is exact, or
        // at-most and smaller. At density 2 this is 96 x 52 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        // One track colour for checked and another for unchecked. The paint is shared, so its
        // colour is set again before each shape.
        paint.setColor(checked ? Color.parseColor("#2ECC71") : Color.parseColor("#BDBDBD"));
        // A corner radius of half the height makes both track ends full semicircles.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        // The thumb's radius is 3 px less than half the height, which leaves a ring of track
        // colour around it.
        float radius = height / 2 - 3;
        // The thumb's centre sits half a height in from the right end when checked and from the
        // left end otherwise, so it fills the round end. At 96 x 52 px that is x = 70 or 26.
        float centerX = checked ? getWidth() - height / 2 : height / 2;
        canvas.drawCircle(centerX, height / 2, radius, paint);
    }
}
