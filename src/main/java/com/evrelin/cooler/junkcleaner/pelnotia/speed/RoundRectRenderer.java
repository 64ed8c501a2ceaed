/*
 * Fills a rounded rectangle with one paint, drawn as four quarter-circle wedges at the corners
 * plus three rectangles that cover the rest.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectRenderer implements ArcDrawer {
    final RoundRectDelegate owner;

    RoundRectRenderer(RoundRectDelegate roundRectDelegate) {
        this.owner = roundRectDelegate;
    }

    @Override
    public void drawArc(Canvas canvas, RectF rectF, float radius, Paint paint) {
        float diameter = radius * 2.0f;
        float lineLengthX = (rectF.width() - diameter) - 1.0f;
        float lineLengthY = (rectF.height() - diameter) - 1.0f;
        // With a radius under 1, only the middle band is drawn; for a radius of 0 that band covers
        // the whole rectangle.
        if (radius >= 1.0f) {
            float radius2 = radius + 0.5f;
            this.owner.bounds.set(-radius2, -radius2, radius2, radius2);
            // Walks the corners clockwise: each step moves one straight-edge length and turns 90
            // degrees, so the same 180-to-270 degree wedge lands top-left, top-right,
            // bottom-right, then bottom-left. For a 100 by 40 rect with radius 10, radius2 is
            // 10.5, lineLengthX is 79 and lineLengthY is 19, so each corner centre sits 10.5 in
            // from its two edges.
            int restoreCount = canvas.save();
            canvas.translate(rectF.left + radius2, rectF.top + radius2);
            canvas.drawArc(this.owner.bounds, 180.0f, 90.0f, true, paint);
            canvas.translate(lineLengthX, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.owner.bounds, 180.0f, 90.0f, true, paint);
            canvas.translate(lineLengthY, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.owner.bounds, 180.0f, 90.0f, true, paint);
            canvas.translate(lineLengthX, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.owner.bounds, 180.0f, 90.0f, true, paint);
            canvas.restoreToCount(restoreCount);
            // The top and bottom strips reach 1 past the corner centres on each side, so they
            // overlap the wedges.
            canvas.drawRect(rectF.left + radius2 - 1.0f, rectF.top, (rectF.right - radius2) + 1.0f, rectF.top + radius2, paint);
            canvas.drawRect(rectF.left + radius2 - 1.0f, rectF.bottom - radius2, (rectF.right - radius2) + 1.0f, rectF.bottom, paint);
        }
        canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom - radius, paint);
    }
}
