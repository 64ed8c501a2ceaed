/*
 * An ImageView that, after a listener is registered, hands the next drawable it receives to the
 * listener's handleImage as a bitmap and shows the bitmap that comes back. Later drawables are
 * shown unchanged until setHandleImageListener is called again, which re-arms this one-shot
 * conversion.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.DrawableBitmaps;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HandleImageListener;

public class InterstitialImageView extends ImageView {
	
	private HandleImageListener listener;
	
	private boolean handled = false;

	public InterstitialImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InterstitialImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterstitialImageView(Context context) {
		super(context);
	}
	
	public void setHandleImageListener(HandleImageListener listener) {
		this.listener = listener;
		this.handled = false;
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		// handled is set before the listener call, so any nested setImageDrawable call reached
		// from handleImage or setImageBitmap goes through the plain branch.
		if (listener != null && !this.handled) {
			this.handled = true;
			super.setImageBitmap(this.listener.handleImage(DrawableBitmaps.toBitmap(drawable)));
		} else {
			super.setImageDrawable(drawable);
		}
	}

}
