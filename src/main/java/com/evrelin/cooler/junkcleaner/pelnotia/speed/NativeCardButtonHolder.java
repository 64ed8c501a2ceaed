/*
 * Holds the views of an lw_card_mopub card (l_* ids) in a NativeAdViews bundle. The constructor
 * looks up the container, icon, title, text, main image and call-to-action button. It also shows
 * the AdChoices view and sets the width to the screen width minus common_size_16 on each side.
 * unbind releases both images.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeCardButtonHolder extends BaseViewHolder{

    private List<String> reportedIds = new ArrayList<>();
    private NativeAdViews adViews = new NativeAdViews();

    public NativeCardButtonHolder(View itemView) {
        super(itemView);
        // The root view is cast to ViewGroup, so the inflated layout's root must be a ViewGroup.
        adViews.container = (ViewGroup) itemView;
        adViews.iconView = (ImageView) itemView.findViewById(R.id.l_icon);
        adViews.titleView = (TextView) itemView.findViewById(R.id.l_title);
        adViews.textView = (TextView) itemView.findViewById(R.id.l_text);
        adViews.mainImageView = (ImageView) itemView.findViewById(R.id.l_main_image);
        adViews.ctaView = (Button) itemView.findViewById(R.id.l_cta);

        adViews.position = getAdapterPosition();

        // This id must exist in the layout, or this line throws a NullPointerException while the
        // holder is built.
        itemView.findViewById(R.id.l_adchoices).setVisibility(View.VISIBLE);

        adViews.setWidth(ScreenInfo.get(itemView.getContext()).screenWidth - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.common_size_16) * 2);
    }

    public static View inflateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.lw_card_mopub, parent, false);
    }

    @Override
    public void bind(CardItem item) {

    }

    @Override
    public void unbind() {
        super.unbind();
        if (adViews != null) {
            // Neither image view is null-checked here, so the layout must contain both l_icon and
            // l_main_image.
            adViews.iconView.setImageBitmap(null);
            adViews.mainImageView.setImageBitmap(null);
        }
    }
}
