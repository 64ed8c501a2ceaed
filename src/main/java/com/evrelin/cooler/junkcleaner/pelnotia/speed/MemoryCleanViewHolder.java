/*
 * Binds a CountCard into the portal layout as a memory-clean entry. The title and icon are fixed,
 * the subtitle reports the card's count inside a running-apps sentence, and the detail line is
 * assembled from two string resources. Only the bottom action area takes clicks; it hands them to
 * MemoryCleanClickListener2, which reads actionView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MemoryCleanViewHolder extends BaseViewHolder
{

    private ImageView iconView;
    private TextView  titleView;
    private TextView  subtitleView;
    private TextView  detailView;
    /**
     * Package-visible because the click listener takes its Context from this view.
     */
    View actionView;
    private View.OnClickListener clickListener = new MemoryCleanClickListener2(this);

    public MemoryCleanViewHolder(View itemView)
    {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        detailView = (TextView) itemView.findViewById(R.id.detail);
        actionView = itemView.findViewById(R.id.portal_bg_bottom);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_portal_item, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        CountCard card = (CountCard) cardItem;
        // The count is formatted into its own string and passed through colorText first, then
        // inserted into the running-apps string. Only the number part therefore carries the markup
        // that Html.fromHtml parses below.
        String count = titleView.getContext().getString(R.string.card_apc_apps, card.getCount());
        String colorStr = ColorSpanHelper.colorText("#ff4c30", count);
        String clean = titleView.getContext().getString(R.string.card_apc_apps_running, colorStr);

        titleView.setText(Html.fromHtml(titleView.getContext().getString(R.string.memory_clean_title)));
        iconView.setImageResource(R.drawable.portal_apc);
        subtitleView.setText(Html.fromHtml(clean));
        String boost = detailView.getContext().getString(R.string.portal_action_junk);
        detailView.setText(Html.fromHtml(ColorSpanHelper.colorText(boost, detailView.getContext().getString(R.string.portal_fast))));

        // Background and listener are applied again on each bind, so the action area stays
        // clickable after the holder is reused.
        actionView.setBackgroundResource(R.drawable.card_item_selector);
        actionView.setOnClickListener(clickListener);
    }

    @Override
    public void recycle()
    {
        super.recycle();
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }

}
