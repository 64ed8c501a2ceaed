/*
 * Builds and fills Admob native ad cards. createView wraps the inflated small or regular layout in
 * a UnifiedNativeAdView, and that wrapper becomes the holder's itemView. bind casts itemView back
 * to the wrapper, and populateAdView then registers the headline, body, icon, call-to-action and
 * media views before handing over the ad. Each holder reports an ad impression at most once per
 * item id, tracked in its own list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.AdImage;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.FadeInTextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The view holder for Admob native ad cards.
 */
public class AdmobAdViewHolder extends BaseViewHolder {
    /**
     * Item ids this holder instance has already reported. A different holder that binds the same
     * id reports it again, and entries are never removed.
     */
    private List<String> reportedIds = new ArrayList<>();

    /**
     * Creates a new native ads view holder instance.
     *
     * @param itemView A view that should act as card view.
     */
    public AdmobAdViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Creates a native ad view wrapping the inflated XML layout.
     *
     * @param parent The parent view group used to inflate the layout.
     * @param adType admob large or small
     * @return The resulting view instance.
     */
    public static View createView(ViewGroup parent, int adType) {
        Context context = parent.getContext();

        // Any adType other than the admob_small card type gets the regular layout.
        int layoutRes = adType == CardTypes.typeOf("admob_small") ? R.layout.admob_ad_view_small : R.layout.admob_ad_view;

        LayoutInflater inflater = LayoutInflater.from(context);

        // The returned view must stay this wrapper, because bind casts itemView to
        // UnifiedNativeAdView.
        ViewGroup nativeAdView = new UnifiedNativeAdView(context);
        View adLayout = inflater.inflate(layoutRes, null);

        nativeAdView.addView(adLayout);

        return nativeAdView;
    }


    @Override
    public void bind(CardItem item) {
        super.bind(item);
        NativeAdCardItem nativeAdItem = (NativeAdCardItem) item;

        itemView.setTag(nativeAdItem);
        resetView();

        NativeAd ad = (NativeAd) nativeAdItem.getAdData().getNativeAd();
        populateAdView(ad, (UnifiedNativeAdView) itemView);
        // The report comes after the view is populated, and only the first time this holder binds
        // a given id.
        if (!reportedIds.contains(item.getId())) {
            UiAnalyticsReporter.reportAdImpressions(AppContext.getContext(), item.getId());
            reportedIds.add(item.getId());
        }
    }

    private void populateAdView(NativeAd nativeAd, final UnifiedNativeAdView adView) {
        LogUtil.debug("AdmobViewHolder", "populateAdView ()");
        // Asset views are looked up in the inflated layout and registered before any text is set.
        // A missing headline or body id registers null, and its text step below is skipped. The
        // icon id must exist, because the image steps below use the icon view without a null
        // check.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setBodyView(adView.findViewById(R.id.detail));
        adView.setIconView(adView.findViewById(R.id.icon));

        String headline = nativeAd.getHeadline();
        if (!TextUtils.isEmpty(headline) && adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(headline.replaceAll("&nbsp;", " "));
        }
        String desc = nativeAd.getBody();
        if (!TextUtils.isEmpty(desc) && adView.getBodyView() != null) {
            ((TextView) adView.getBodyView()).setText(desc);
        }

        // Fall back to the plain call-to-action view when the button is missing or hidden
        View ctaButton = adView.findViewById(R.id.cta_button);
        // When neither id exists, null is registered and the text step below is skipped.
        if (ctaButton == null || ctaButton.getVisibility() == View.GONE) {
            ctaButton = adView.findViewById(R.id.cta);
        }
        adView.setCallToActionView(ctaButton);
        if (adView.getCallToActionView() != null) {
            if (adView.getCallToActionView() instanceof Button) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else if (adView.getCallToActionView() instanceof FadeInTextButton) {
                ((FadeInTextButton) adView.getCallToActionView()).setText(String.valueOf(nativeAd.getCallToAction()));
            }
        }
        // Only a FadeInTextButton call-to-action has its shown text passed to reportButtonText; a
        // plain Button is not reported.
        if (ctaButton != null && ctaButton instanceof FadeInTextButton) {
            reportButtonText(((FadeInTextButton) ctaButton).getText());
        }

        ImageView iconView = (ImageView) adView.getIconView();
        MediaView posterView = (MediaView) adView.findViewById(R.id.ad_media);
        AdImage icon = nativeAd.getIcon();
        // Icon choice: a non-empty icon URI loads the image over a gray placeholder. With no URI
        // and no ad_media view, the launcher icon is shown. With no URI but a media view, the icon
        // is hidden and the media view carries the image.
        if (icon != null && icon.getUri() != null && !TextUtils.isEmpty(icon.getUri().toString())) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.load(adView.getContext(), nativeAd.getIcon().getUri().toString(), iconView, R.color.gray_half_white);
        } else if (posterView == null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_launcher);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (posterView != null) {
            adView.setMediaView(posterView);
            posterView.setVisibility(View.VISIBLE);
        }

        // The ad is attached last, after all asset views and the media view are registered.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void unbind() {
        super.unbind();
    }
}
