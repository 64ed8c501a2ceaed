/*
 * Shows a StaticNativeAd in the lw_card_mopub card layout. bind reads the ad from the card's
 * AdHolder, loads the icon and main images, fills the texts and reports one impression per item id
 * for this holder. bind also stores the card as the itemView tag. unbind clears the images and
 * uses that tag to destroy and clear the ad, while onRecycled calls prepare on this holder's view
 * with the ad kept from the last bind.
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

public class NativeAdHolder extends BaseViewHolder {

    private ImageView adChoicesIcon;
    private List<String> reportedIds = new ArrayList<>();

    private ImageView mainImage;
    private ImageView iconImage;
    private TextView titleView;
    private TextView textView;
    private Button ctaButton;

    /**
     * Hidden as soon as the holder is built; no other code here shows it again.
     */
    private FrameLayout hiddenContainer;

    /**
     * Ad from the most recent bind; onRecycled uses it, and it becomes null when a card without an
     * ad is bound.
     */
    private StaticNativeAd nativeAd;
    private View layoutView;

    private int adapterPosition;

    private int imageWidth;
    private int imageHeight;

    public NativeAdHolder(View itemView) {
        super(itemView);
        layoutView = itemView;
        mainImage = (ImageView) itemView.findViewById(R.id.l_main_image);
        hiddenContainer = (FrameLayout) itemView.findViewById(R.id.l_hidden_container);
        hiddenContainer.setVisibility(View.GONE);
        adChoicesIcon = (ImageView) itemView.findViewById(R.id.l_adchoices);
        iconImage = (ImageView) itemView.findViewById(R.id.l_icon);
        titleView = (TextView) itemView.findViewById(R.id.l_title);
        textView = (TextView) itemView.findViewById(R.id.l_text);
        ctaButton = (Button) itemView.findViewById(R.id.l_cta);
        adapterPosition = getAdapterPosition();
        // Width is the screen width minus the common_size_20 margin on both sides.
        setWidth(ScreenInfo.get(itemView.getContext()).screenWidth - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.common_size_20) * 2);
    }

    public static View inflateView(ViewGroup parent) {
        // Each call inflates a fresh view; every NativeAdHolder keeps its own view for unbind
        // and onRecycled.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.lw_card_mopub, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);

        BannerAdCard adCard = (BannerAdCard) item;
        itemView.setTag(adCard);
        AdHolder adHolder = adCard.getAdHolder();
        nativeAd = (StaticNativeAd) adHolder.getAd();
        // With no ad, the views keep whatever they showed before and no impression is reported;
        // the card tag is still set for unbind.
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

        // reportedIds belongs to this holder, so an item shown again in the same holder is not
        // reported twice.
        if (!reportedIds.contains(item.getId())) {
            UiAnalyticsReporter.reportAdImpressions(itemView.getContext(), item.getId());
            reportedIds.add(item.getId());
        }
    }

    /**
     * Height follows width at a fixed 1.910 ratio and is truncated to int. Example: 1000 gives
     * 523.
     */
    public void setWidth(int width) {
        imageWidth = width;
        imageHeight = (int) ((float) width / 1.910f);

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

        BannerAdCard adCard = (BannerAdCard) itemView.getTag();
        if (adCard != null) {
            // The ad is taken from the tag, not from nativeAd, and is cleared from layoutView, the
            // same view that onRecycled prepares.
            StaticNativeAd adHolder = (StaticNativeAd) adCard.getAdHolder().getAd();
            if (adHolder != null) {
                adHolder.destroy();
                adHolder.clear(layoutView);
            }
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        if (nativeAd != null) {
            nativeAd.prepare(layoutView);
        }
    }
}
