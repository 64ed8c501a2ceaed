/*
 * Binds a group header row whose arrow icon and title both follow group.isSelected(position). A
 * selected group shows the up arrow with the clean tip; otherwise the row shows the down arrow
 * with the cancel text. The container view is looked up but not changed by bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JunkGroupHolder extends BaseHolder {

  public TextView titleView;
  public ImageView iconView;
  public View container;

  public JunkGroupHolder(View itemView) {
    super(itemView);

    titleView = (TextView)itemView.findViewById(R.id.junk_item_title);
    iconView = (ImageView)itemView.findViewById(R.id.junk_item_icon);
    container = itemView.findViewById(R.id.junk_con_img);
  }

  public void bind(Context context, AppJunkInfo group, int position) {
    iconView.setImageResource(
        group.isSelected(position) ? R.drawable.apps_arrow_up
            : R.drawable.apps_arrow_down);

    titleView.setText(
        group.isSelected(position) ? R.string.check_choose_clean_tip
            : R.string.check_choose_clean_cancel);
  }
}
