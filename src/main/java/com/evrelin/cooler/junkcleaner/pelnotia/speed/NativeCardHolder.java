/*
 * Holds the views of a card_button_ad card in a NativeAdViews bundle, with the container, icon,
 * title, text, main image and call-to-action. The call-to-action is found under either of two ids,
 * as the small and large layouts differ. The width is set to the screen width minus common_size_20
 * on each side. unbind releases the images only for views that exist.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeCardHolder extends BaseViewHolder {

    private List<String> reportedIds = new ArrayList<>();
    private NativeAdViews adViews = new NativeAdViews();

    public NativeCardHolder(View itemView) {
        super(itemView);
        adViews.container = (ViewGroup) itemView;
        adViews.iconView = (ImageView) itemView.findViewById(R.id.app_icon);
        adViews.titleView = (TextView) itemView.findViewById(R.id.app_title);
        adViews.textView = (TextView) itemView.findViewById(R.id.app_text);
        adViews.mainImageView = (ImageView) itemView.findViewById(R.id.img_ad);
        // The small and large layouts use different ids for the call-to-action; ctaView stays null
        // if neither exists.
        adViews.ctaView = itemView.findViewById(R.id.btn_ad);
        if (adViews.ctaView == null){
            adViews.ctaView = itemView.findViewById(R.id.ad_cta);
        }

        adViews.position = getAdapterPosition();

        adViews.setWidth(ScreenInfo.get(itemView.getContext()).screenWidth - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.common_size_20) * 2);
    }

    public static View inflateView(ViewGroup parent, int layoutType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the view type registered for "promap_small" gives the small layout; every other
        // value gives the large one.
        if (layoutType == CardTypes.getViewType("promap_small")){
            return inflater.inflate(R.layout.card_button_ad_small, parent, false);
        }else{
            return inflater.inflate(R.layout.card_button_ad_large, parent, false);
        }
    }

    @Override
    public void bind(CardItem item){

    }

    @Override
    public void unbind() {
        super.unbind();
        // Each image is null-checked on its own because a layout variant may lack it.
        if (adViews != null && adViews.iconView != null) {
            adViews.iconView.setImageBitmap(null);
        }
        if (adViews != null && adViews.mainImageView != null) {
            adViews.mainImageView.setImageBitmap(null);
        }
    }


}
