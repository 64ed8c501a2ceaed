/*
 * View holder for a feed card about game cleaning. The constructor looks up the icon, title,
 * subtitle, action and content views. bind fills them with fixed colours, strings, an icon and a
 * background, and attaches the click listener to the content view; unbind clears the icon. A click
 * reloads the game list into games and cleans those games' caches.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;

import java.util.List;

public class GameAddCardHolder extends BaseViewHolder {
    /**
     * Null until the first click; ReloadGameListTask stores the fetched list here and then hands
     * it to GameCleanCache.
     */
    List<AppItem> games;

    public GameAddCardHolder(View view) {
        super(view);
        context = view.getContext();
        iconView = view.findViewById(R.id.feed_card_icon);
        titleText = view.findViewById(R.id.feed_card_title);
        subtitleText = view.findViewById(R.id.feed_card_subTitle);
        actionText = view.findViewById(R.id.feed_card_btn);
        cardView = view.findViewById(R.id.feed_card_contentLayout);
    }

    private TextView subtitleText;
    private TextView actionText;
    private ImageView iconView;
    private TextView titleText;
    private View cardView ;
    Context context;

    /**
     * One listener instance is shared by every bind of this holder.
     */
    View.OnClickListener clickListener = new GameAddCardClickListener(this);

    /**
     * Inflates the card layout with parent's context and layout params but does not attach it; the
     * caller does that.
     */
    public static View inflate10(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(2131361918, parent, false);
    }

    @Override
    public void bind(CardItem cardData) {
        super.bind(cardData);

        actionText.setTextColor(Color.parseColor("#17A3FF"));
        subtitleText.setTextColor(Color.parseColor("#757575"));
        titleText.setTextColor(Color.parseColor("#333333"));
        iconView.setImageResource(2131165571);
        subtitleText.setText(context.getResources().getString(2131558885));
        titleText.setText(context.getResources().getString(2131558886));
        actionText.setText(context.getResources().getString(2131558884));
        cardView.setBackgroundResource(2131165524);
        cardView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the bitmap and tag stops a reused holder from showing the previous icon.
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }



}
