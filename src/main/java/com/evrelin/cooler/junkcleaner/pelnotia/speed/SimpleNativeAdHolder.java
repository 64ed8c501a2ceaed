/*
 * Shows a StaticNativeAd in the dailyup_mopub_banner_small layout. bind reads the ad from the
 * card's AdHolder, loads the icon and top images, fills the texts and reports one impression per
 * item id for this holder. bind also stores the card as the itemView tag. unbind clears the images
 * and uses that tag to destroy and clear the ad, while onRecycled calls prepare on itemView with
 * the ad kept from the last bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.nativeads.StaticNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SimpleNativeAdHolder extends BaseViewHolder {

    private ImageView adChoicesIcon;
    private List<String> reportedIds = new ArrayList<>();

    private ImageView mainImage;
    private ImageView iconImage;
    private TextView titleView;
    private TextView textView;
    private Button ctaButton;

    private FrameLayout hiddenContainer;

    /**
     * Ad from the latest bind, used by onRecycled; it becomes null when a card without an ad is
     * bound.
     */
    private StaticNativeAd nativeAd;

    public SimpleNativeAdHolder(View itemView) {
        super(itemView);
        mainImage = (ImageView) itemView.findViewById(R.id.image_top);
        // Hidden at construction; no other code here makes it visible.
        hiddenContainer = (FrameLayout) itemView.findViewById(R.id.l_hidden_container);
        hiddenContainer.setVisibility(View.GONE);
        adChoicesIcon = (ImageView) itemView.findViewById(R.id.btn_adchoice);
        iconImage = (ImageView) itemView.findViewById(R.id.app_icon);
        titleView = (TextView) itemView.findViewById(R.id.app_title);
        textView = (TextView) itemView.findViewById(R.id.app_text);
        ctaButton = (Button) itemView.findViewById(R.id.btn_download);


    }

    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyup_mopub_banner_small, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);

        BannerAdCard adCard = (BannerAdCard) item;
        itemView.setTag(adCard);
        AdHolder adHolder = adCard.getAdHolder();

        nativeAd = (StaticNativeAd) adHolder.getAd();
        // With no ad, the texts keep whatever they last showed and no impression is reported; the
        // tag is still set so unbind can find the card.
        if (nativeAd == null) {
            return;
        }

        ImageLoader.load(iconImage.getContext(),
                nativeAd.getIconImageUrl(),
                iconImage,
                R.drawable.ad_default_img);

        ImageLoader.load(mainImage.getContext(),
                nativeAd.getMainImageUrl(),
                mainImage,
                R.drawable.ad_default_img);

        adChoicesIcon.setVisibility(View.VISIBLE);

        titleView.setText(nativeAd.getTitle());
        textView.setText(nativeAd.getText());
        ctaButton.setText(nativeAd.getCallToAction());

        // reportedIds belongs to this holder, so a repeat bind of the same id here is not reported
        // again.
        if (!reportedIds.contains(item.getId())) {
            UiAnalyticsReporter.reportAdImpressions(itemView.getContext(), item.getId());
            reportedIds.add(item.getId());
        }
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

        // unbind reads the ad back from the card tag rather than from nativeAd, and clears it from
        // the same itemView that onRecycled prepares.
        BannerAdCard adCard = (BannerAdCard) itemView.getTag();
        if (adCard != null) {
            StaticNativeAd adHolder = (StaticNativeAd) adCard.getAdHolder().getAd();
            if (adHolder != null) {
                adHolder.destroy();
                adHolder.clear(itemView);
            }
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        if (nativeAd != null) {
            nativeAd.prepare(itemView);
        }
    }


}
