/*
 * Binds a list row for a document-style item: name, formatted size, path, an icon and a selection
 * image. One JunkItemClickListener serves both the open view and the selection button. bind stores
 * the context and mode that the listener reads back, and tags both clickable views with the
 * CleanItem so a tap knows its item.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class JunkItemHolder extends BaseHolder {

  public TextView nameView;
  public TextView sizeView;
  public View iconContainer;
  public View openView;
  public TextView pathView;
  public TextView extraView;
  public ImageView iconView;
  public ImageView deleteButton;

  Context context;
  int mode;
  JunkItemCallback callback;
  private View.OnClickListener clickListener = new JunkItemClickListener(this);

  public JunkItemHolder(View itemView, JunkItemCallback callback) {
    super(itemView);
    nameView = (TextView)itemView.findViewById(R.id.junk_child_name);
    sizeView = (TextView)itemView.findViewById(R.id.junk_child_size);
    iconContainer = itemView.findViewById(R.id.junk_child_icon_con);
    openView = itemView.findViewById(R.id.junk_child_open);
    pathView = (TextView)itemView.findViewById(R.id.junk_child_path);
    extraView = (TextView)itemView.findViewById(R.id.junk_child_extra_info);
    iconView = (ImageView)itemView.findViewById(R.id.junk_child_icon);
    deleteButton = (ImageView)itemView.findViewById(R.id.junk_child_delete);
    this.callback = callback;
  }

  /**
   * Each non-null child writes into the same set of views and null entries are skipped. An empty
   * list leaves the views as they were but still tags the row with its mode.
   */
  public void bind(Context context, List<CleanItem> children, int mode) {
    this.mode = mode;
    this.context = context;
    for (int i = 0; i < children.size(); i++) {
      final CleanItem junkChild = children.get(i);
      if (junkChild == null) {
        continue;
      }

      iconContainer.setVisibility(View.VISIBLE);

      nameView.setText(junkChild.getName2());

      sizeView.setText(SizeFormatter.format(junkChild.getSize2()));
      // Mode 2 shows the APK icon; every other mode shows the document icon.
      iconView.setImageResource(mode == 2 ? R.drawable.apk_small : R.drawable.doc_small);
      pathView.setText(junkChild.getPath2());
      deleteButton.setImageResource(junkChild.isSelected() ?
          R.drawable.btn_check_on_holo_light
          : R.drawable.btn_check_off_holo_light);

      deleteButton.setOnClickListener(clickListener);
      deleteButton.setTag(junkChild);
      openView.setOnClickListener(clickListener);
      openView.setTag(junkChild);
    }
    itemView.setTag(mode);
  }
}
