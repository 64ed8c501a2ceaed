/*
 * Shows a large native ad inside a card container. Each bind with an ad inflates a fresh ad layout
 * and wraps it in a new UnifiedNativeAdView. populateAdView then registers the asset views and
 * attaches the ad, and the result is swapped into the container. unbind empties the container. An
 * impression is reported once per item id for this holder, and only for binds that had an ad.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.AdImage;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLargeViewHolder extends BaseViewHolder {
    private FrameLayout adContainer;
    private List<String> reportedIds = new ArrayList<>();

    /**
     * Creates a new native ads view holder instance.
     *
     * @param itemView A view that should act as card view.
     */
    public NativeAdLargeViewHolder(View itemView) {
        super(itemView);
        // The card_view in the container layout is the frame that receives each new ad view.
        adContainer = itemView.findViewById(R.id.card_view);
    }

    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_card_container, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);
        NativeAdCardItem nativeAdItem = (NativeAdCardItem) item;
        // Unlike the regular native ad holder, this bind does not call resetView.
        itemView.setTag(item);

        NativeAd ad = (NativeAd) nativeAdItem.getAdData().getNativeAd();
        // With no ad, bind returns before touching the container, so the container keeps whatever
        // it held, and no impression is reported.
        if (ad == null) {
            return;
        }

        ViewGroup adView = (ViewGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.facebook_ad_view_large, null);
        UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(itemView.getContext());
        unifiedNativeAdView.addView(adView);
        populateAdView(ad, unifiedNativeAdView);
        // Clearing first keeps at most one ad view in the container when a holder is rebound
        // without unbind.
        adContainer.removeAllViews();
        adContainer.addView(unifiedNativeAdView);

        if (!reportedIds.contains(item.getId())) {
            UiAnalyticsReporter.reportAdImpressions(AppContext.getContext(), item.getId());
            reportedIds.add(item.getId());
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        adContainer.removeAllViews();
    }

    private void populateAdView(NativeAd nativeAd, final UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.title));
        // The layout must contain choices_layout and content_layout, because both are used without
        // a null check.
        adView.findViewById(R.id.choices_layout).setVisibility(View.GONE);
        adView.setBodyView(adView.findViewById(R.id.detail));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setCallToActionView(adView.findViewById(R.id.action));
        adView.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);

        String headline = nativeAd.getHeadline();
        if (!TextUtils.isEmpty(headline) && adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(headline.replaceAll("&nbsp;", " "));
        }
        String desc = nativeAd.getBody();
        if (!TextUtils.isEmpty(desc) && adView.getBodyView() != null) {
            ((TextView) adView.getBodyView()).setText(desc);
        }

        adView.setCallToActionView(adView.findViewById(R.id.action));
        if (adView.getCallToActionView() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        ImageView iconView = (ImageView) adView.getIconView();
        AdImage icon = nativeAd.getIcon();
        // Without a usable icon URI the icon is hidden; this holder has no launcher-icon fallback.
        if (icon != null && icon.getUri() != null && !TextUtils.isEmpty(icon.getUri().toString())) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.load(adView.getContext(), icon.getUri().toString(), iconView, R.color.gray_half_white);
        } else {
            iconView.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        FrameLayout posterLayout = (FrameLayout) adView.findViewById(R.id.media_layout);
        if (posterLayout != null) {
            posterLayout.setVisibility(View.VISIBLE);
            // Anything already inside media_layout is cleared before the new MediaView is added at
            // full size and registered.
            MediaView poster = new MediaView(adView.getContext());
            posterLayout.removeAllViews();
            posterLayout.addView(poster, layoutParams);
            adView.setMediaView(poster);
        }

        // The ad is attached last, once every asset and media view is registered.
        adView.setNativeAd(nativeAd);
    }
}
