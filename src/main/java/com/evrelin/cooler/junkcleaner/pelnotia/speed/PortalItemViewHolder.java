/*
 * Binds an IconBgCard into the portal layout: an icon background, an icon loaded through
 * ImageLoader2, and HTML-formatted title, subtitle and detail. Before drawing, bind() rewrites the
 * card's extra JSON so its MemoryPortalType value becomes this holder's placement, which changes
 * the card object itself. An ImageLoadTag on the icon records the card id already shown, so
 * rebinding the same card skips the load, and recycle() clears it so the next bind loads again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalItemViewHolder extends BaseViewHolder
{

    private ImageView iconView;
    private TextView  titleView;
    private TextView  subtitleView;
    private TextView  detailView;

    public PortalItemViewHolder(View itemView)
    {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        detailView = (TextView) itemView.findViewById(R.id.detail);
    }

    public static View inflateView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.card_portal_item, parent, false);
    }

    @Override
    public void bind(CardItem cardItem)
    {
        super.bind(cardItem);
        IconBgCard card = (IconBgCard) cardItem;

        try
        { // overwrite the portal type with this holder's card type
            // The rewrite happens only when the key is already present; JSON without the key is
            // left unchanged. Text that fails to parse is also left as it was, because the
            // exception is swallowed.
            JSONObject e = new JSONObject(card.getExtraJson());
            if (e.has("MemoryPortalType"))
            {
                e.put("MemoryPortalType", placement);
                card.setExtraJson(e.toString());
            }
        } catch (JSONException ex)
        {
            ;
        }

        // Without an explicit color the portal background resource is applied, so a reused holder
        // does not keep the previous card's color.
        if (card.isIconBgSet())
        {
            iconView.setBackgroundColor(card.getIconBg());
        } else
        {
            iconView.setBackgroundResource(R.color.portal_bg);
        }

        // icon
        if (card.hasIconUrl() || card.hasCount())
        {
            ImageLoadTag tag = (ImageLoadTag) iconView.getTag();
            if (tag == null)
            {
                tag = new ImageLoadTag();
                iconView.setTag(tag);
            }

            if (tag.loadedKey != card.getId())
            {
                // The placeholder stays until the load callback replaces it.
                iconView.setImageResource(R.drawable.ad_avatar_logo_placer);

                tag.item = card;
                tag.itemId = card.getId();
                tag.position = this.getAdapterPosition();
                tag.imageView = iconView;
                // getWidth and getHeight are 0 until layout has run, so a first bind can pass
                // sizes of 0.
                tag.width = iconView.getWidth();
                tag.height = iconView.getHeight();

                ImageLoader2.getInstance().loadCardImage(tag, card, AdImageSlot.ICON, false, new ImageLoadCallback(tag));
            }
        } else
        {
            iconView.setImageBitmap(null);
            iconView.setTag(null);
        }

        titleView.setText(Html.fromHtml(card.getTitle()));
        subtitleView.setText(Html.fromHtml(card.getSubtitle()));
        detailView.setText(Html.fromHtml(card.getDetail()));

        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void recycle()
    {
        super.recycle();
        iconView.setImageBitmap(null);
        iconView.setTag(null);
    }

}
