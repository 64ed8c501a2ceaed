/*
 * Base for shared-element transition callbacks. The hooks do nothing by default, except
 * onPrepareSharedElements, which signals ready at once. createSnapshot turns a view into either a
 * Bundle, for an ImageView with a drawable and no background (bitmap, scale type, and matrix when
 * MATRIX), or a Bitmap of the view drawn within the given bounds. createSnapshotView turns either
 * form back into an ImageView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

public abstract class SharedElementHelper {

    /**
     * Keys shared by createSnapshot and createSnapshotView, so both sides must use the same names.
     */
    private static final String BUNDLE_SNAPSHOT_BITMAP = "sharedElement:snapshot:bitmap";
    private static final String BUNDLE_SNAPSHOT_IMAGE_MATRIX = "sharedElement:snapshot:imageMatrix";
    private static final String BUNDLE_SNAPSHOT_IMAGE_SCALETYPE = "sharedElement:snapshot:imageScaleType";

    public SharedElementHelper() {
    }

    /**
     * A subclass that overrides this still needs to call onSharedElementsReady, or the transition
     * does not continue.
     */
    public void onPrepareSharedElements(List<String> names, List<View> views, SharedElementCallback.OnSharedElementsReadyListener callback) {
        callback.onSharedElementsReady();
    }

    public void onMapSharedElements(List<String> names, Map<String, View> views) {
    }

    public void onRejectSharedElements(List<View> views) {
    }

    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }

    /**
     * Reused by createSnapshot so it does not allocate a Matrix per call. Its contents are
     * overwritten each time.
     */
    private Matrix matrix;

    public Parcelable createSnapshot(View view, Matrix matrix, RectF bounds) {
        Bitmap bitmap;
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            Drawable background = imageView.getBackground();
            // An ImageView with a background falls through to drawing the whole view below, which
            // also paints the background.
            if (drawable != null && background == null) {
                bitmap = drawableToBitmap(drawable);
                if (bitmap != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BUNDLE_SNAPSHOT_BITMAP, bitmap);
                    bundle.putString(BUNDLE_SNAPSHOT_IMAGE_SCALETYPE, imageView.getScaleType().toString());
                    // The image matrix is stored only for the MATRIX scale type. Other scale types
                    // are rebuilt from the scale type name alone.
                    if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                        Matrix imageMatrix = imageView.getImageMatrix();
                        float[] values = new float[9];
                        imageMatrix.getValues(values);
                        bundle.putFloatArray(BUNDLE_SNAPSHOT_IMAGE_MATRIX, values);
                    }
                    return bundle;
                }
            }
        }

        // Caps the snapshot at about 1 048 576 pixels. Example: bounds of 2000 by 1000 give scale
        // 0.524288, and a bitmap of 1048 by 524.
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            float scale = Math.min(1.0f, 1048576.0f / (float) (bitmapWidth * bitmapHeight));
            bitmapWidth = (int) (bitmapWidth * scale);
            bitmapHeight = (int) (bitmapHeight * scale);
            if (this.matrix == null) {
                this.matrix = new Matrix();
            }

            // Copies the caller's matrix, moves the bounds' top-left corner to the origin, then
            // applies the downscale so the view fits the bitmap.
            this.matrix.set(matrix);
            this.matrix.postTranslate(-bounds.left, -bounds.top);
            this.matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(this.matrix);
            view.draw(canvas);
        } else {
            // Bounds with zero or negative width or height give no snapshot.
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Returns null when the drawable has no positive intrinsic size. A BitmapDrawable needing no
     * downscale returns its own bitmap rather than a copy.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            float scale = Math.min(1.0f, 1048576.0f
                    / (float) (bitmapWidth * bitmapHeight));
            if (drawable instanceof BitmapDrawable && scale == 1.0f) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                bitmapWidth = (int) (bitmapWidth * scale);
                bitmapHeight = (int) (bitmapHeight * scale);
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Rect bounds = drawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                // The drawable's bounds are temporarily set to the bitmap size for drawing, then
                // restored so the view's layout of the drawable is unchanged.
                drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                drawable.draw(canvas);
                drawable.setBounds(left, top, right, bottom);
                return bitmap;
            }
        } else {
            return null;
        }
    }

    /**
     * A Bundle without a bitmap, or a snapshot of any other type, gives null. A plain Bitmap
     * becomes an ImageView with the default scale type.
     */
    public View createSnapshotView(Context context, Parcelable snapshot) {
        View view = null;
        if (snapshot instanceof Bundle) {
            Bundle bundle = (Bundle) snapshot;
            Bitmap bitmap = (Bitmap) bundle.getParcelable(BUNDLE_SNAPSHOT_BITMAP);
            if (bitmap == null) {
                return null;
            }

            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            // The enum's toString gives its constant name, which valueOf parses back.
            imageView.setScaleType(ImageView.ScaleType.valueOf(bundle.getString(BUNDLE_SNAPSHOT_IMAGE_SCALETYPE)));
            if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
                float[] values = bundle.getFloatArray(BUNDLE_SNAPSHOT_IMAGE_MATRIX);
                Matrix matrix = new Matrix();
                matrix.setValues(values);
                imageView.setImageMatrix(matrix);
            }

            view = imageView;
        } else if (snapshot instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) snapshot;
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            view = imageView;
        }

        return view;
    }

}
