/*
 * Shows a regular native ad inside a card container, with the same flow as the large holder but
 * its own layout and view ids. bind resets the view first. When an ad is present, it inflates a
 * fresh ad layout, wraps it in a new UnifiedNativeAdView and lets populateAdView register the
 * assets and attach the ad. It then replaces the container's content. unbind empties the
 * container, and impressions are reported once per item id per holder.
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

public class NativeAdViewHolder extends BaseViewHolder {
    private FrameLayout adContainer;
    // Ids of the items whose impression was already reported
    private List<String> reportedIds = new ArrayList<>();

    /**
     * Creates a new native ads view holder instance.
     *
     * @param itemView A view that should act as card view.
     */
    public NativeAdViewHolder(View itemView) {
        super(itemView);
        // Frame that receives each newly built ad view.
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
        itemView.setTag(nativeAdItem);
        resetView();

        NativeAd ad = (NativeAd) nativeAdItem.getAdData().getNativeAd();
        // With no ad, bind returns before the container is changed and before any impression is
        // reported.
        if (ad == null) {
            return;
        }

        ViewGroup adView = (ViewGroup) LayoutInflater.from(itemView.getContext()).inflate(R.layout.facebook_ad_view, null);
        UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(itemView.getContext());
        unifiedNativeAdView.addView(adView);
        populateAdView(ad, unifiedNativeAdView);
        // Clearing before adding keeps one ad view in the container even if bind runs twice
        // without unbind.
        adContainer.removeAllViews();
        adContainer.addView(unifiedNativeAdView);

        if (!reportedIds.contains(item.getId())) {
            UiAnalyticsReporter.reportAdImpressions(AppContext.getContext(), item.getId());
            reportedIds.add(item.getId());
        }
    }

    private void populateAdView(NativeAd nativeAd, final UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // ad_admob_choices_layout and ad_eim_content must exist in the layout, because both are
        // used without a null check.
        adView.findViewById(R.id.ad_admob_choices_layout).setVisibility(View.GONE);
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_image));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.findViewById(R.id.ad_eim_content).setVisibility(View.VISIBLE);

        String headline = nativeAd.getHeadline();
        // An empty headline or body keeps whatever text the layout already holds. "&nbsp;"
        // entities become plain spaces.
        if (!TextUtils.isEmpty(headline) && adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(headline.replaceAll("&nbsp;", " "));
        }
        String desc = nativeAd.getBody();
        if (!TextUtils.isEmpty(desc) && adView.getBodyView() != null) {
            ((TextView) adView.getBodyView()).setText(desc);
        }

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The call-to-action view is cast to Button, so that id must hold a Button.
        if (adView.getCallToActionView() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        ImageView iconView = (ImageView) adView.getIconView();
        AdImage icon = nativeAd.getIcon();
        // Without a non-empty icon URI the icon is hidden; with one, the image loads over a gray
        // placeholder.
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
        // When media_layout exists, it is shown, emptied and given a new full-size MediaView,
        // which is registered as the ad's media view.
        if (posterLayout != null) {
            posterLayout.setVisibility(View.VISIBLE);
            MediaView poster = new MediaView(adView.getContext());
            posterLayout.removeAllViews();
            posterLayout.addView(poster, layoutParams);
            adView.setMediaView(poster);
        }

        // The ad is set only after every asset view is registered.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Removing the ad view on unbind leaves an empty container for the next bind.
        adContainer.removeAllViews();
    }
}
