/*
 * Shows a NativeAd in a card whose binding is done directly in bind. The constructor hides the top
 * image, caches the other views and places a MediaView created in code into the media container.
 * bind tags the row, stores the ad, rebuilds the ad-choices view, fills the texts and logs the
 * first impression per id. attach then registers clickable views for the stored ad, and recycle
 * unregisters the ad read from the tag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewHolder2 extends BaseViewHolder
{
	private NativeAd nativeAd;
	private List<String> loggedAdIds = new ArrayList<>();
	private ImageView topImage;
	private ImageView coverImage;
	private ImageView adImage;
	private AdIconView iconView;
	private TextView titleText;
	private TextView bodyText;
	private Button callToActionButton;
	private ViewGroup adChoicesContainer;
	private FrameLayout mediaContainer;
	private MediaView mediaView;

	public NativeAdViewHolder2(View view)
	{
		super(view);
		topImage = (ImageView) view.findViewById(2131231598);
		// The top image is hidden once here; bind never shows it.
		topImage.setVisibility(View.GONE);
		coverImage = (ImageView) view.findViewById(2131231599);
		adImage = (ImageView) view.findViewById(2131231288);
		iconView = (AdIconView) view.findViewById(2131231289);
		titleText = (TextView) view.findViewById(2131231708);
		bodyText = (TextView) view.findViewById(2131231479);
		callToActionButton = (Button) view.findViewById(2131230931);
		adChoicesContainer = (ViewGroup) view.findViewById(2131230964);
		mediaContainer = (FrameLayout) view.findViewById(2131231044);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mediaView = new MediaView(mediaContainer.getContext());
		mediaContainer.removeAllViews();
		mediaContainer.addView(mediaView, layoutParams);
	}

	public static View createView(ViewGroup layout)
	{
		return LayoutInflater.from(layout.getContext()).inflate(2131361931, layout, false);
	}

	@Override
	public void bind(CardItem item)
	{
		super.bind(item);
		InlineAdCard inlineAdCard = (InlineAdCard) item;
		itemView.setTag(inlineAdCard);
		// Kept in a field so that attach can register interaction after binding.
		nativeAd = ((NativeAd) inlineAdCard.getAd().getAdObject());
		// Clearing first keeps rebinds from adding a second AdChoices view.
		adChoicesContainer.removeAllViews();
		AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), nativeAd, true);
		adChoicesContainer.addView(adChoicesView);
		coverImage.setVisibility(View.VISIBLE);
		if (iconView != null)
		{
			iconView.setVisibility(View.VISIBLE);
			if (adImage != null)
				adImage.setVisibility(View.GONE);
		}
		if (nativeAd.getAdvertiserName() != null)
			titleText.setText(Html.fromHtml(nativeAd.getAdvertiserName()));
		// The body is set only when the layout has an ad image view, and as plain text without
		// HTML parsing, unlike the title and call to action.
		if ((nativeAd.getAdBodyText() != null) && (adImage != null))
			bodyText.setText(nativeAd.getAdBodyText());
		if (nativeAd.getAdCallToAction() != null)
			callToActionButton.setText(Html.fromHtml(nativeAd.getAdCallToAction()));
		// report each ad only once per holder
		if (!loggedAdIds.contains(item.getId()))
		{
			UiAnalyticsReporter.reportAdImpressions(itemView.getContext(), inlineAdCard.getId());
			loggedAdIds.add(inlineAdCard.getId());
		}
	}

	@Override
	public void recycle()
	{
		super.recycle();
		InlineAdCard inlineAdCard = (InlineAdCard) itemView.getTag();
		// The tag set in bind leads back to the ad, so a holder that was never bound unregisters
		// nothing.
		if ((inlineAdCard != null) && (inlineAdCard.getAd() != null))
			((NativeAd) inlineAdCard.getAd().getAdObject()).unregisterView();
		if (adImage != null)
			adImage.setImageBitmap(null);
	}

	@Override
	public void attach()
	{
		super.attach();
		registerInteraction();
	}

	public void registerInteraction()
	{
		if (nativeAd == null)
			return;
		List<View> clickableViews = new ArrayList<>();
		if (mediaView != null)
			clickableViews.add(mediaView);
		if (iconView != null)
			clickableViews.add(iconView);
		if (callToActionButton != null)
			clickableViews.add(callToActionButton);
		if (bodyText != null)
			clickableViews.add(bodyText);
		if (titleText != null)
			clickableViews.add(titleText);
		// Only the views present in the layout are clickable; mediaView always is, since the
		// constructor creates it.
		nativeAd.registerViewForInteraction(itemView, mediaView, iconView, clickableViews);
	}
}
