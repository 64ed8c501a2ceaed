/*
 * Binds one row of a media grid: up to three CleanItem children fill three square cells, each with
 * a thumbnail, a selection icon, an optional check mark and a size label. The views of each cell
 * are kept in parallel lists indexed 0 to 2, so bind can handle the cells in a loop. bind also
 * stores the context and mode that JunkGridOpenListener and JunkGridRemoveListener read through
 * this holder, and tags the thumbnail and selection views with their CleanItem. A thumbnail tap
 * opens the item's path and a selection tap reports onChildRemoved to the callback, so clicks rely
 * on bind having run.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JunkGridHolder extends BaseHolder {

  /**
   * Parallel lists: index i of each holds the view of cell i, filled in the order one, two, three
   * by the constructor.
   */
  private List<ImageView> thumbViews;
  private List<ImageView> deleteViews;
  private List<ImageView> checkViews;
  private List<RelativeLayout> cellLayouts;
  private List<TextView> sizeViews;

  public ImageView thumbOne;
  public ImageView thumbTwo;
  public ImageView thumbThree;
  public ImageView deleteOne;
  public ImageView deleteTwo;
  public ImageView deleteThree;
  public ImageView checkOne;
  public ImageView checkTwo;
  public ImageView checkThree;
  public TextView sizeOne;
  public TextView sizeTwo;
  public TextView sizeThree;
  public RelativeLayout cellOne;
  public RelativeLayout cellTwo;
  public RelativeLayout cellThree;

  Context context;
  int mode;
  JunkItemCallback callback;
  /**
   * One listener of each kind is shared by all three cells; each finds its item from the clicked
   * view's tag.
   */
  private View.OnClickListener openListener = new JunkGridOpenListener(this);
  private View.OnClickListener removeListener = new JunkGridRemoveListener(this);

  public JunkGridHolder(View itemView, JunkItemCallback callback) {
    super(itemView);
    this.callback = callback;
    thumbViews = new ArrayList<>();
    deleteViews = new ArrayList<>();
    checkViews = new ArrayList<>();
    cellLayouts = new ArrayList<>();
    sizeViews = new ArrayList<>();

    thumbOne = (ImageView)itemView.findViewById(R.id.junk_item_thumb_one);
    thumbTwo = (ImageView)itemView.findViewById(R.id.junk_item_thumb_two);
    thumbThree = (ImageView)itemView.findViewById(R.id.junk_item_thumb_three);

    deleteOne = (ImageView)itemView.findViewById(R.id.junk_item_delete_one);
    deleteTwo = (ImageView)itemView.findViewById(R.id.junk_item_delete_two);
    deleteThree = (ImageView)itemView.findViewById(R.id.junk_item_delete_three);

    checkOne = (ImageView)itemView.findViewById(R.id.junk_item_check_one);
    checkTwo = (ImageView)itemView.findViewById(R.id.junk_item_check_two);
    checkThree = (ImageView)itemView.findViewById(R.id.junk_item_check_three);

    sizeOne = (TextView)itemView.findViewById(R.id.junk_item_size_one);
    sizeTwo = (TextView)itemView.findViewById(R.id.junk_item_size_two);
    sizeThree = (TextView)itemView.findViewById(R.id.junk_item_size_three);
    cellOne = (RelativeLayout)itemView.findViewById(R.id.junk_item_cell_one);
    cellTwo = (RelativeLayout)itemView.findViewById(R.id.junk_item_cell_two);
    cellThree = (RelativeLayout)itemView.findViewById(R.id.junk_item_cell_three);

    thumbViews.add(thumbOne);
    thumbViews.add(thumbTwo);
    thumbViews.add(thumbThree);

    deleteViews.add(deleteOne);
    deleteViews.add(deleteTwo);
    deleteViews.add(deleteThree);

    checkViews.add(checkOne);
    checkViews.add(checkTwo);
    checkViews.add(checkThree);

    cellLayouts.add(cellOne);
    cellLayouts.add(cellTwo);
    cellLayouts.add(cellThree);

    sizeViews.add(sizeOne);
    sizeViews.add(sizeTwo);
    sizeViews.add(sizeThree);
  }

  public void bind(Context context, List<CleanItem> children, int mode) {
    this.context = context;
    this.mode = mode;

    // Cells are resized before the loop, so all three get square dimensions, including cells that
    // end up hidden.
    this.sizeCell(context, cellOne);
    this.sizeCell(context, cellTwo);
    this.sizeCell(context, cellThree);

    for (int i = 0; i < 3; i++) {
      // Slots beyond the children list become INVISIBLE rather than GONE, so they still take their
      // space and the visible cells keep their width. A null child is skipped, and its cell keeps
      // whatever it showed before.
      if (i >= children.size()) {
        cellLayouts.get(i).setVisibility(View.INVISIBLE);
        continue;
      }
      CleanItem junkChild = children.get(i);
      if (junkChild == null) {
        continue;
      }
      final ImageLoadTag2 imageLoadTag = new ImageLoadTag2();
      imageLoadTag.position = i;
      imageLoadTag.key = String.valueOf(imageLoadTag.position);
      imageLoadTag.imageView = thumbViews.get(i);
      // Measured sizes come from the last layout pass, not from the params just set, and are 0
      // before the first measure.
      imageLoadTag.width = cellLayouts.get(i).getMeasuredWidth();
      imageLoadTag.height = cellLayouts.get(i).getMeasuredHeight();

      cellLayouts.get(i).setVisibility(View.VISIBLE);
      // Mode 0 shows the check overlay and uses the image placeholder; any other mode hides the
      // check and uses the video placeholder.
      checkViews.get(i).setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
      deleteViews.get(i)
          .setImageResource(
              junkChild.isSelected() ? R.drawable.btn_check_on_holo_light
                  : R.drawable.btn_check_off_holo_light);
      sizeViews.get(i)
          .setText(SizeFormatter.format(junkChild.getSize2()));
      BaseItem baseItem = new BaseItem(junkChild.getName2(), junkChild.getPath2(), "", 0);
      Bitmap bmp =
          ImageLoader2.getInstance().loadBitmap(imageLoadTag, baseItem, new ImageLoadCallback(imageLoadTag));
      thumbViews.get(i)
          .setTag(junkChild);
      thumbViews.get(i).setOnClickListener(openListener);

      deleteViews.get(i)
          .setTag(junkChild);

      deleteViews.get(i)
          .setOnClickListener(removeListener);

      // When loadBitmap returns null, the mode's placeholder is shown in place of the thumbnail.
      if (bmp == null) {
        thumbViews.get(i)
            .setImageResource(mode == 0 ? R.drawable.img_def_img : R.drawable.img_def_video);
      } else {
        thumbViews.get(i)
            .setImageBitmap(bmp);
      }
    }

    itemView.setTag(mode);
  }

  public void sizeCell(Context context, RelativeLayout cell) {

    // Three square cells per row, each with a margin on every side
    int screenWidth = ScreenInfo.get(context).width;
    int padding = context.getResources()
        .getDimensionPixelSize(R.dimen.dimen_5dp);
    // With a 1080 px screen and a 10 px dimension, (1080 - 60) / 3 = 340, so each cell is 340 x
    // 340 px. The six paddings are the left and right margins of the three cells.
    int width = (screenWidth - 6 * padding) / 3;
    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, width);
    p.setMargins(context.getResources()
        .getDimensionPixelOffset(R.dimen.dimen_5dp), context.getResources()
        .getDimensionPixelOffset(R.dimen.dimen_5dp), context.getResources()
        .getDimensionPixelOffset(R.dimen.dimen_5dp), context.getResources()
        .getDimensionPixelOffset(R.dimen.dimen_5dp));

    cell.setLayoutParams(p);
  }
}
