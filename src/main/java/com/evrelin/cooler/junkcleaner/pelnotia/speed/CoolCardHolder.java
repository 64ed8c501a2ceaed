/*
 * Binds a BatteryCard to a temperature card in one of two modes chosen by card.isBatteryMode().
 * Each mode sets its own detail, action text and icon, and a title that puts the coloured
 * card.getCount() with a ℃ sign into a mode-specific string resource. The mode is kept in
 * isBatteryMode so that CoolCardClickListener can open CoolActivity with the matching extra.
 * Recycling the card also stops the shared CoolManager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CoolCardHolder
  extends BaseViewHolder
{
  private TextView actionView;
  View clickArea;
  View.OnClickListener clickListener = new CoolCardClickListener(this);
  private TextView detailView;
  private ImageView icon;
  /**
   * Set on every bind and read when the card is tapped; before the first bind it is false, so a
   * tap would take the cpu branch.
   */
  boolean isBatteryMode;
  private TextView titleView;
  
  public CoolCardHolder(View view)
  {
    super(view);
    this.icon = ((ImageView)view.findViewById(2131231288));
    this.titleView = ((TextView)view.findViewById(2131231708));
    this.detailView = ((TextView)view.findViewById(2131231479));
    this.actionView = ((TextView)view.findViewById(2131230931));
    this.clickArea = view.findViewById(2131231584);
  }
  
  public static View inflateCoolCard(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361918, parent, false);
  }
  
  @Override
  public void bind(CardItem cardItem)
  {
    super.bind(cardItem);
    BatteryCard card = (BatteryCard)cardItem;
    this.isBatteryMode = card.isBatteryMode();
    // Text colours are reset to fixed values on every bind, and both modes use the same colours.
    this.actionView.setTextColor(Color.parseColor("#17A3FF"));
    this.detailView.setTextColor(Color.parseColor("#757575"));
    this.titleView.setTextColor(Color.parseColor("#333333"));
    String titleHtml;
    if (this.isBatteryMode)
    {
      this.detailView.setText(this.detailView.getContext().getResources().getString(2131558873));
      this.actionView.setText(this.detailView.getContext().getResources().getString(2131558872));
      this.icon.setImageResource(2131165320);
      String highlightColor = this.titleView.getContext().getString(2131558795);
      // For example, a count of 42 becomes "42℃", wrapped in the highlight colour read from a
      // string resource and placed in the battery title resource.
      titleHtml = this.titleView.getResources().getString(2131558874, new Object[] { ColorSpanHelper.colorize(highlightColor, card.getCount() + "℃") });
      this.titleView.setText(Html.fromHtml(titleHtml));
    }
    else
    {
      this.detailView.setText(this.detailView.getContext().getResources().getString(2131558876));
      this.actionView.setText(this.detailView.getContext().getResources().getString(2131558875));
      this.icon.setImageResource(R.drawable.card_icon_cpu);
      String highlightColor = this.titleView.getContext().getString(2131558795);
      titleHtml = this.titleView.getResources().getString(2131558877, new Object[] { ColorSpanHelper.colorize(highlightColor, card.getCount() + "℃") });
      this.titleView.setText(Html.fromHtml(titleHtml));
    }
    this.clickArea.setOnClickListener(this.clickListener);
  }
  
  @Override
  public void onRecycle()
  {
    super.onRecycle();
    this.icon.setImageBitmap(null);
    this.icon.setTag(null);
    // Recycling calls stop on the CoolManager singleton, which affects every user of that shared
    // instance, not just this card.
    CoolManager.getInstance().stop();
  }
}
