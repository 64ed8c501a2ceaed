/*
 * Shows a NativeAd from an InlineAdCard in a list row and ties the ad to the row's views while the
 * row is in use. createView picks one of two layouts by view type. The constructor caches child
 * views, and several are null-checked later because a layout may lack them. bind resets the row,
 * fills the texts, call to action and ad-choices view through bindAd, and logs an impression the
 * first time an id is seen. attach registers the row for ad clicks, and recycle unregisters the ad
 * that it finds through the tag set in bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.FadeInTextButton;

import java.util.ArrayList;
import java.util.List;

public class AdViewHolder extends BaseViewHolder
{
	/**
	 * Set by bindAd; registerInteraction returns early while this is still null, so an attach
	 * before any bind registers nothing.
	 */
	private NativeAd nativeAd;
	/**
	 * Ids this holder has already reported. Nothing here removes entries, so rebinding a card with
	 * a known id never reports it again.
	 */
	private List<String> loggedAdIds = new ArrayList<>();
	private ImageView imageView;
	private AdIconView iconView;
	private TextView titleText;
	private TextView bodyText;
	private MediaView mediaView;
	private View ctaView;
	private ViewGroup adChoicesContainer;

	public AdViewHolder(View view)
	{
		super(view);
		imageView = (ImageView) view.findViewById(2131231288);
		iconView = ((AdIconView) view.findViewById(2131231289));
		titleText = ((TextView) view.findViewById(2131231708));
		bodyText = ((TextView) view.findViewById(2131231479));
		mediaView = ((MediaView) view.findViewById(2131231045));
		ctaView = view.findViewById(2131230945);
		// Falls back to a second id when the first call-to-action view is absent, so either layout
		// variant can supply one.
		if (ctaView == null)
			ctaView = view.findViewById(2131230932);
		adChoicesContainer = ((ViewGroup) view.findViewById(2131230964));
	}

	public static View createView(ViewGroup layout, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(layout.getContext());
		// Only a viewType equal to the one registered for "facebook_small" gets the small layout;
		// every other type gets the default layout.
		if (viewType == CardTypes.getViewType("facebook_small"))
			return inflater.inflate(2131361933, layout, false);
		else
			return inflater.inflate(2131361913, layout, false);
	}

	@Override
	public void bind(CardItem item)
	{
		super.bind(item);
		InlineAdCard inlineAdCard = ((InlineAdCard) item);
		// The card is kept as the tag so that recycle can find its ad later.
		itemView.setTag(inlineAdCard);
		resetView();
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
		nativeAd = (NativeAd) cardItem.getAd().getAdObject();
		// Clearing first keeps a rebound row from stacking several AdChoices views.
		adChoicesContainer.removeAllViews();
		AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), nativeAd, true);
		adChoicesContainer.addView(adChoicesView);
		titleText.setText(Html.fromHtml(nativeAd.getAdvertiserName()));
		// TextUtils.isEmpty treats null as empty, so a null or empty body hides the body view, and
		// a later non-empty body shows it again.
		if (bodyText != null)
			if (TextUtils.isEmpty(nativeAd.getAdBodyText()))
				bodyText.setVisibility(View.GONE);
			else
			{
				bodyText.setText(Html.fromHtml(nativeAd.getAdBodyText()));
				bodyText.setVisibility(View.VISIBLE);
			}
		// An empty call to action hides the view; it is made visible first so a later bind shows it
		// again.
		if (ctaView != null)
			ctaView.setVisibility(View.VISIBLE);
		if ((ctaView != null) && (TextUtils.isEmpty(nativeAd.getAdCallToAction())))
		{
			ctaView.setVisibility(View.GONE);
		}
		else if ((ctaView != null) && ((ctaView instanceof Button)))
		{
			((Button) ctaView).setText(Html.fromHtml(nativeAd.getAdCallToAction()));
		}
		else if ((ctaView != null) && ((ctaView instanceof FadeInTextButton)))
		{
			((FadeInTextButton) ctaView).setText(String.valueOf(Html.fromHtml(nativeAd.getAdCallToAction())));
			// Only the FadeInTextButton branch reports the button text.
			reportButtonText(((FadeInTextButton) ctaView).getText());
		}
		// When an icon view exists it takes the place of the plain image view, which is hidden.
		if (iconView != null)
		{
			iconView.setVisibility(View.VISIBLE);
			if (imageView != null)
				imageView.setVisibility(View.GONE);
		}
		if (mediaView != null)
			mediaView.setVisibility(View.VISIBLE);
	}

	@Override
	public void recycle()
	{
		super.recycle();
		InlineAdCard inlineAdCard = (InlineAdCard) itemView.getTag();
		if ((inlineAdCard != null) && (inlineAdCard.getAd() != null))
			((NativeAd) inlineAdCard.getAd().getAdObject()).unregisterView();
		if (imageView != null)
			imageView.setImageBitmap(null);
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
		if (ctaView != null)
			clickableViews.add(ctaView);
		if (bodyText != null)
			clickableViews.add(bodyText);
		if (titleText != null)
			clickableViews.add(titleText);
		// Passes the whole row plus the media and icon views; the list holds only the views this
		// layout actually has.
		nativeAd.registerViewForInteraction(itemView, mediaView, iconView, clickableViews);
	}
}
