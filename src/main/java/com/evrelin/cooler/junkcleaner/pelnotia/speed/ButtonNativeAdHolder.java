/*
 * Binds a native ad into a card. The ad layout is small or large and may lack some views. The
 * constructor looks up whichever views the inflated layout has and leaves the missing ones null.
 * bind takes the StaticNativeAd from the card's AdHolder, fills the views through bindAd,
 * refreshes the call-to-action and reports an impression once per item id. It also stores the card
 * as the itemView tag, and unbind later reads that tag back to clear the images, then destroy and
 * clear the same ad.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.nativeads.StaticNativeAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.FadeInTextButton;

import java.util.ArrayList;
import java.util.List;

public class ButtonNativeAdHolder extends BaseViewHolder {

    /**
     * Any of these view fields may be null when the inflated layout has no matching id; bindAd and
     * unbind check each one before use.
     */
    public ImageView iconImage;
    public TextView titleView;
    public TextView textView;
    public ImageView mainImage;
    public View ctaView;

    /**
     * Item ids whose impression this holder has already reported. The list belongs to this holder
     * instance, so the same id bound again here is not reported twice.
     */
    private List<String> reportedIds = new ArrayList<>();

    public ButtonNativeAdHolder(View itemView) {
        super(itemView);
        iconImage = (ImageView) itemView.findViewById(R.id.app_icon);
        titleView = (TextView) itemView.findViewById(R.id.app_title);
        textView = (TextView) itemView.findViewById(R.id.app_text);
        mainImage = (ImageView) itemView.findViewById(R.id.img_ad);
        ctaView = itemView.findViewById(R.id.btn_ad);
        // The large and small layouts name the call-to-action view differently; if neither id
        // exists, ctaView stays null.
        if (ctaView == null) {
            ctaView = itemView.findViewById(R.id.ad_cta);
        }
    }

    public static View inflateView(ViewGroup parent, int layoutType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layoutView;
        // Only the exact view type registered for "mopub_small" picks the small layout; every
        // other layoutType, including unknown ones, falls through to the large layout.
        if (layoutType == CardTypes.getViewType("mopub_small")) {
            layoutView = inflater.inflate(R.layout.card_button_ad_small, parent, false);
        } else {
            layoutView = inflater.inflate(R.layout.card_button_ad_large, parent, false);
        }

        return layoutView;

    }

    @Override
    public void bind(final CardItem item) {
        super.bind(item);

        BannerAdCard adCard = (BannerAdCard) item;
        // The tag is set before the null-ad check, so unbind can always find the card, even when
        // no ad was bound.
        itemView.setTag(adCard);
        setDefaultBackground();
        AdHolder adHolder = adCard.getAdHolder();
        if (adHolder.getAd() != null) {
            final StaticNativeAd nativeAdController = (StaticNativeAd) adHolder.getAd();
            bindAd(nativeAdController);

            // This must run after bindAd, because it passes along the call-to-action text that
            // bindAd has just put on the button.
            if (ctaView instanceof FadeInTextButton) {
                updateAdView(((FadeInTextButton) ctaView).getText());
            }

            // Impressions are reported only when an ad was actually bound; a card with no ad yet
            // is reported on a later bind, once its ad arrives.
            if (!reportedIds.contains(item.getId())) {
                UiAnalyticsReporter.reportAdImpressions(AppContext.get(), item.getId());
                reportedIds.add(item.getId());
            }

        }
    }

    /**
     * Fills only the views this layout has. prepare runs last, after text and images are set, and
     * targets this holder's itemView.
     */
    public void bindAd(StaticNativeAd nativeAdController) {
        if (iconImage != null) {
            ImageLoader.load(iconImage.getContext(),
                    nativeAdController.getIconImageUrl(),
                    iconImage,
                    R.drawable.ad_default_img);
        }
        if (mainImage != null) {
            mainImage.setVisibility(View.VISIBLE);
            ImageLoader.load(mainImage.getContext(),
                    nativeAdController.getMainImageUrl(),
                    mainImage,
                    R.drawable.ad_default_img);
        }
        if (titleView != null) {
            titleView.setText(nativeAdController.getTitle());
        }
        if (textView != null) {
            textView.setText(nativeAdController.getText());
        }
        if (ctaView != null) {
            // A call-to-action that is not a FadeInTextButton is cast to Button, so the layouts
            // must use one of those two types for this id.
            if (ctaView instanceof FadeInTextButton) {
                ((FadeInTextButton) ctaView).setText(nativeAdController.getCallToAction());
            } else {
                ((Button) ctaView).setText(nativeAdController.getCallToAction());
            }
        }

        nativeAdController.prepare(itemView);
    }

    @Override
    public void unbind() {
        super.unbind();
        if (iconImage != null) {
            iconImage.setImageBitmap(null);
        }

        if (mainImage != null) {
            mainImage.setImageBitmap(null);
        }

        // The ad is read back from the tag set in bind, not passed in, so unbind acts on whatever
        // card this holder last bound.
        BannerAdCard adCard = (BannerAdCard) itemView.getTag();
        if (adCard != null) {
            StaticNativeAd adHolder = (StaticNativeAd) adCard.getAdHolder().getAd();
            if (adHolder != null) {
                adHolder.destroy();
                adHolder.clear(itemView);
            }
        }
    }

}
