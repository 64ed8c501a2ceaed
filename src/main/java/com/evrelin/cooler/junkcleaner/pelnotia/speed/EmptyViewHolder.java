/*
 * Holder for a row with no content: it inflates a fixed layout, and bind and recycle do nothing,
 * so the row always shows that layout unchanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyViewHolder extends BaseViewHolder
{
	public EmptyViewHolder(View view)
	{
		super(view);
	}

	@Override
	public void bind(CardItem item) {
	}

	public static View createView(ViewGroup layout)
	{
		return LayoutInflater.from(layout.getContext()).inflate(2131361911, layout, false);
	}

	@Override
	public void recycle()
	{
	}
}
