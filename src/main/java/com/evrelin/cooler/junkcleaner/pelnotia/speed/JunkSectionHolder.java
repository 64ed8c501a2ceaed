/*
 * Binds the header of one media section: a title carrying the item count, the section's formatted
 * total size and a three-state check icon. The position picks both the list counted from
 * AppJunkInfo and the type passed to getSizeOfType. It is also kept for JunkSectionClickListener,
 * which reports it when the icon is tapped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JunkSectionHolder extends BaseHolder {

  public TextView titleView;
  public TextView sizeView;
  public ImageView iconView;

  int position;
  JunkItemCallback listener;
  private View.OnClickListener clickListener = new JunkSectionClickListener(this);

  public JunkSectionHolder(View itemView, JunkItemCallback listener) {
    super(itemView);
    this.listener = listener;
    titleView = (TextView)itemView.findViewById(R.id.junk_section_title);
    sizeView = (TextView)itemView.findViewById(R.id.junk_section_size);
    iconView = (ImageView)itemView.findViewById(R.id.junk_section_icon);
  }

  public void bind(Context context, AppJunkInfo group, int position) {
    this.position = position;
    // Positions 0 to 3 are videos, images, audios and documents; any other position leaves the
    // title and size as they were.
    if (position == 0) {
      //Video Data;
      String title = context.getString(R.string.block_header_videos, "" + group.getVideos()
          .size());
      titleView.setText(styleCount(title));
      sizeView.setText(SizeFormatter.format(group.getSizeOfType(0)));
    } else if (position == 1) {
      //Image data
      String title = context.getString(R.string.block_header_images, "" + group.getThumbs()
          .size());

      titleView.setText(styleCount(title));
      sizeView.setText(SizeFormatter.format(group.getSizeOfType(1)));

    } else if (position == 2) {
      //Audio Data;
      String title =
          context.getString(R.string.block_header_audios, "" + group.getAudios()
              .size());

      titleView.setText(styleCount(title));
      sizeView.setText(SizeFormatter.format(group.getSizeOfType(2)));

    } else if (position == 3) {
      //Document Data;
      String title =
          context.getString(R.string.block_header_documents, "" + group.getDocs()
              .size());

      titleView.setText(styleCount(title));
      sizeView.setText(SizeFormatter.format(group.getSizeOfType(3)));
    }

    // State 2 shows the full check, 1 the partial check, and any other value the empty check.
    int status = group.getState(position);
    if (status == 2) {
      iconView.setImageResource(R.drawable.btn_check_on_holo_light);
    } else if (status == 1) {
      iconView.setImageResource(R.drawable.btn_check_part);
    } else {
      iconView.setImageResource(R.drawable.btn_check_off_holo_light);
    }
    iconView.setOnClickListener(clickListener);
  }

  /**
   * Greys the first parenthesised part of the title, parentheses included: for "Videos (3)", start
   * is 7 and end is 10, covering "(3)". The formatted string needs a '(' before a ')'; without
   * them start is -1, which setSpan does not accept.
   */
  private SpannableString styleCount(String title) {
    SpannableString spanned = new SpannableString(title);
    int start = title.indexOf("(");
    int end = title.indexOf(")") + 1;
    spanned.setSpan(
        new ForegroundColorSpan(Color.parseColor("#999999")),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    return spanned;
  }
}
