/*
 * Binds a BatteryCardItem to a feed card. The title shows the item's percent and the detail its
 * count; each is wrapped by ColorSpanHelper in the same highlight colour, put into a string
 * resource and parsed with Html.fromHtml. A tap on the click area goes to
 * BatteryCardClickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BatteryCardHolder
  extends BaseViewHolder
{
  private TextView actionView;
  View clickArea;
  /**
   * One listener per holder is reused across binds; it reads placement and item from this holder
   * when the tap happens.
   */
  private View.OnClickListener clickListener = new BatteryCardClickListener(this);
  private TextView detailView;
  private ImageView icon;
  private TextView titleView;
  
  public BatteryCardHolder(View view)
  {
    super(view);
    this.icon = ((ImageView)view.findViewById(2131231288));
    this.titleView = ((TextView)view.findViewById(2131231708));
    this.detailView = ((TextView)view.findViewById(2131231479));
    this.actionView = ((TextView)view.findViewById(2131230931));
    this.clickArea = view.findViewById(2131231584);
  }
  
  public static View inflateBatteryCard(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361918, parent, false);
  }
  
  @Override
  public void bind(CardItem cardItem)
  {
    super.bind(cardItem);
    BatteryCardItem item = (BatteryCardItem)cardItem;
    // The count is formatted into one resource, and that result is coloured and formatted into a
    // second resource. For example, a count of 12 ends up inside the outer string as coloured
    // markup.
    String str1 = this.detailView.getContext().getString(2131558936, new Object[] { Integer.valueOf(item.getCount()) });
    str1 = this.detailView.getContext().getString(2131558935, new Object[] { ColorSpanHelper.colorize("#ff4c30", str1) });
    TextView textView = this.titleView;
    String str2 = ColorSpanHelper.colorize("#ff4c30", item.getPercent() + "%");
    str2 = this.titleView.getContext().getString(2131558937, new Object[] { str2 });
    textView.setText(Html.fromHtml(str2));
    this.icon.setImageResource(2131165514);
    this.detailView.setText(Html.fromHtml(str1));
    TextView actionTextView = this.actionView;
    textView = this.actionView;
    str2 = textView.getContext().getString(2131558797);
    str1 = this.actionView.getContext().getString(2131558934);
    // The action label's colour comes from a string resource, not from a fixed hex value.
    actionTextView.setText(Html.fromHtml(ColorSpanHelper.colorize(str2, str1)));
    this.clickArea.setBackgroundResource(2131165524);
    this.clickArea.setOnClickListener(this.clickListener);
  }
  
  @Override
  public void onRecycle()
  {
    super.onRecycle();
    // Clearing the bitmap and tag means a recycled holder does not keep the previous card's image.
    this.icon.setImageBitmap(null);
    this.icon.setTag(null);
  }
}
