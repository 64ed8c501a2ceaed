/*
 * Binds a DialogCard to a disk clean feed card. The title is a fixed string resource, the detail
 * puts a coloured, size-formatted value from the card into another resource, and the action text
 * is coloured with a colour from a string resource. A tap on the click area goes to
 * DiskCleanClickListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class DiskCleanCardHolder
  extends BaseViewHolder
{
  private TextView actionView;
  View clickArea;
  private View.OnClickListener clickListener = new DiskCleanClickListener(this);
  private TextView detailView;
  private ImageView icon;
  private TextView titleView;
  
  public DiskCleanCardHolder(View view)
  {
    super(view);
    this.icon = ((ImageView)view.findViewById(2131231288));
    this.titleView = ((TextView)view.findViewById(2131231708));
    this.detailView = ((TextView)view.findViewById(2131231479));
    this.actionView = ((TextView)view.findViewById(2131230931));
    this.clickArea = view.findViewById(2131231584);
  }
  
  public static View inflateDiskCleanCard(ViewGroup parent)
  {
    return LayoutInflater.from(parent.getContext()).inflate(2131361918, parent, false);
  }
  
  @Override
  public void bind(CardItem cardItem)
  {
    super.bind(cardItem);
    // The card's getDismissTime() value is passed through SizeFormatter.format, coloured with
    // ColorSpanHelper, and inserted into the detail string resource.
    DialogCard card = (DialogCard)cardItem;
    TextView textView = this.titleView;
    String str1 = this.titleView.getContext().getString(2131558929);
    textView.setText(Html.fromHtml(str1));
    this.icon.setImageResource(2131165515);
    textView = this.detailView;
    String str2 = ColorSpanHelper.colorize("#ff4c30", SizeFormatter.format(card.getDismissTime()));
    str1 = this.detailView.getContext().getString(2131558928, new Object[] { str2 });
    textView.setText(Html.fromHtml(str1));
    textView = this.actionView;
    str2 = this.actionView.getContext().getString(2131558797);
    str1 = this.actionView.getContext().getString(2131558927);
    // The first argument to colorize is the colour read from a string resource; the second is the
    // label text being coloured.
    textView.setText(Html.fromHtml(ColorSpanHelper.colorize(str2, str1)));
    this.clickArea.setBackgroundResource(2131165524);
    // The listener is set again on every bind, but it is the same per-holder instance each time.
    this.clickArea.setOnClickListener(this.clickListener);
  }
  
  @Override
  public void onAttach(View view)
  {
    // Adds nothing to the base behaviour.
    super.onAttach(view);
  }
  
  @Override
  public void onRecycle()
  {
    super.onRecycle();
    this.icon.setImageBitmap(null);
    this.icon.setTag(null);
  }
}
