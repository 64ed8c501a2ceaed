/*
 * Shows a NativeAd in a large card, putting a MediaView created in code into the layout's media
 * container. The constructor hides one child view, caches the rest and installs the MediaView.
 * bind tags the row with its card, fills the ad-choices view and texts through bindAd, and logs
 * one impression per distinct id. attach registers clicks for the nativeAd stored by bindAd, and
 * recycle unregisters the ad read back from the row's tag.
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

public class NativeAdLargeViewHolder2 extends BaseViewHolder
{
	private NativeAd nativeAd;
	private List<String> loggedAdIds = new ArrayList<>();
	private ImageView coverImage;
	private ImageView adImage;
	private AdIconView iconView;
	private TextView titleText;
	private TextView bodyText;
	private Button callToActionButton;
	private ViewGroup adChoicesContainer;
	private FrameLayout mediaContainer;
	private MediaView mediaView;

	public NativeAdLargeViewHolder2(View view)
	{
		super(view);
		// Hidden once at construction; nothing in this class shows it again.
		view.findViewById(2131231091).setVisibility(View.GONE);
		coverImage = (ImageView) view.findViewById(2131231092);
		adImage = (ImageView) view.findViewById(2131231111);
		iconView = (AdIconView) view.findViewById(2131231112);
		titleText = (TextView) view.findViewById(2131231113);
		bodyText = (TextView) view.findViewById(2131231110);
		callToActionButton = (Button) view.findViewById(2131231108);
		adChoicesContainer = (ViewGroup) view.findViewById(2131230964);
		mediaContainer = (FrameLayout) view.findViewById(2131231044);
		// The media view fills its container on both axes.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mediaView = new MediaView(mediaContainer.getContext());
		// Removing existing children first leaves the new MediaView as the container's only child.
		mediaContainer.removeAllViews();
		mediaContainer.addView(mediaView, layoutParams);
	}

	public static View createView(ViewGroup layout)
	{
		return LayoutInflater.from(layout.getContext()).inflate(2131361930, layout, false);
	}

	@Override
	public void bind(CardItem item)
	{
		super.bind(item);
		InlineAdCard inlineAdCard = (InlineAdCard) item;
		itemView.setTag(inlineAdCard);
		bindAd(inlineAdCard);
		// report each ad only once per holder
		if (!loggedAdIds.contains(item.getId()))
		{
			UiAnalyticsReporter.reportAdImpressions(itemView.getContext(), inlineAdCard.getId());
			loggedAdIds.add(inlineAdCard.getId());
		}
	}

	public void bindAd(InlineAdCard cardItem)
	{
		nativeAd = ((NativeAd) cardItem.getAd().getAdObject());
		adChoicesContainer.removeAllViews();
		AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), nativeAd, true);
		adChoicesContainer.addView(adChoicesView);
		// The cover image is shown on every bind, whatever the ad supplies.
		coverImage.setVisibility(View.VISIBLE);
		if (iconView != null)
		{
			iconView.setVisibility(View.VISIBLE);
			if (adImage != null)
				adImage.setVisibility(View.GONE);
		}
		// Each text is set only when the ad gives a non-null value; on null the view keeps
		// whatever text it already held from an earlier bind.
		if (nativeAd.getAdvertiserName() != null)
			titleText.setText(Html.fromHtml(nativeAd.getAdvertiserName()));
		if (nativeAd.getAdBodyText() != null)
			bodyText.setText(Html.fromHtml(nativeAd.getAdBodyText()));
		if (nativeAd.getAdCallToAction() != null)
			callToActionButton.setText(Html.fromHtml(nativeAd.getAdCallToAction()));
	}

	@Override
	public void recycle()
	{
		super.recycle();
		// Reads the card stored by bind; if bind never ran the tag is null and nothing is
		// unregistered.
		InlineAdCard inlineAdCard = (InlineAdCard) itemView.getTag();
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
		// mediaView is created in the constructor, so it is always part of the clickable list
		// here; the other views are added only when the layout has them.
		nativeAd.registerViewForInteraction(itemView, mediaView, iconView, clickableViews);
	}
}
