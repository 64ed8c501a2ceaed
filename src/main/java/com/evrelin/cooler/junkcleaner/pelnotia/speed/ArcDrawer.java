/*
 * Draws an arc of the given sweep angle inside a rectangle onto a canvas with a paint.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

interface ArcDrawer {
    void drawArc(Canvas canvas, RectF rectF, float sweepAngle, Paint paint);
}
