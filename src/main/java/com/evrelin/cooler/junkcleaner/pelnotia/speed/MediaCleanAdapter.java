/*
 * Lays out one app's media as a single list built from four types, each taking a block of rows. A
 * block has a header row, item rows holding three items each for types 0 and 1 or one each for
 * types 2 and 3, and for some blocks a bottom row. Block sizes come from group.getPageCount, and
 * getItemViewType and onBindViewHolder walk the types with the same arithmetic so a row's view
 * type matches its bound data. Holders report selection changes through AdapterActionListener, and
 * bottom rows report taps to the toggle listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MediaCleanAdapter extends RecyclerAdapter<BaseHolder> {

  AppJunkInfo group;

  private Context context;

  /**
   * This order decides block order in the list; both position walks and getItemCount iterate it.
   */
  private int[] viewTypes = new int[]{0, 1, 2, 3};

  private JunkItemCallback childListener = new AdapterActionListener(this);

  private MediaItemsListener groupListener;
  MediaSelectListener toggleListener;

  public MediaCleanAdapter(Context context, AppJunkInfo group) {
    this.context = context;
    this.group = group;
  }

  public void setGroupListener(MediaItemsListener listener) {
    this.groupListener = listener;
  }

  public void setToggleListener(MediaSelectListener toggleListener) {
    this.toggleListener = toggleListener;
  }

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseHolder holder;
    View root;
    switch (viewType) {
      case 0:
        root = LayoutInflater.from(context).inflate(R.layout.cleaner_recycle_playload_item, parent, false);
        holder = new JunkSectionHolder(root, childListener);
        break;
      case 1:
        root = LayoutInflater.from(context).inflate(R.layout.cleaner_recycle_playload_item1, parent, false);
        holder = new JunkGridHolder(root, childListener);
        break;
      case 2:
        root = LayoutInflater.from(context).inflate(R.layout.cache_cleaner_recycle_item, parent, false);
        holder = new JunkItemHolder(root, childListener);
        break;
      case 3:
        root = LayoutInflater.from(context).inflate(R.layout.cleaner_recycle_playload_item1_bottom, parent,
          false);
        holder = new JunkGroupHolder(root);
        break;
      // Unknown view types produce no holder.
      default:
        holder = null;
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, int position) {

    // each type takes a header, its item rows and possibly a bottom row
    int accumulation = 0;
    for (int type : viewTypes) {
      // Makes position relative to the current type's block by subtracting the previous block's
      // size.
      position -= accumulation;
      final int pageCount = group.getPageCount(type);
      accumulation = pageCount;
      if (pageCount == 0) {
        continue;
      }
      if (position == 0) {
        if (holder instanceof JunkSectionHolder) {
          ((JunkSectionHolder) holder).bind(context, group, type);
        }
        return;
      }

      // Item rows are every position before the last, plus the last one when a block has 2 rows
      // or, for types 2 and 3, 3 or 4 rows. For example, a type 0 block of 4 rows is a header, two
      // grid rows and a bottom row, while a type 2 block of 4 is a header and three item rows.
      if ((pageCount == 2 && position == 1) || position < (pageCount - 1)
        || (type > 1 && pageCount == 4 && position == 3)
        || (type > 1 && pageCount == 3 && position == 2)) {
        List<CleanItem> itemList = new ArrayList<>();

        // the first two types show three items per row, the others one
        int startItem = 0;
        // Row p covers items 3(p-1) through 3p-1 for grid types, so row 2 takes items 3 to 5. The
        // end is clamped to the list, so with 4 items row 2 gets only item 3, and a row with no
        // items left binds nothing.
        if (type < 2) {
          startItem = 3 * (position - 1);
        } else {
          startItem = 1 * (position - 1);
        }

        int endItem = 0;
        if (type < 2) {
          endItem = 3 * position - 1;
        } else {
          endItem = 1 * position - 1;
        }
        List<CleanItem> allItem = group.getList(type);
        if (endItem >= allItem.size()) {
          endItem = allItem.size() - 1;
        }

        if (endItem < startItem) {
          return;
        }

        for (int i = startItem; i <= endItem; i++) {
          itemList.add(allItem.get(i));
        }

        if (holder instanceof JunkGridHolder) {
          ((JunkGridHolder) holder).bind(context, itemList, type);
        } else if (holder instanceof JunkItemHolder) {
          ((JunkItemHolder) holder).bind(context, itemList, type);
        }
        return;
      }

      // Reached only by a block's last row when the item test above did not claim it, so that row
      // becomes the bottom row that toggles the type.
      if (position == pageCount - 1 && position != pageCount) {
        if (holder instanceof JunkGroupHolder) {
          JunkGroupHolder bottom = (JunkGroupHolder) holder;
          bottom.bind(context, group, type);
          bottom.container.setOnClickListener(new ChildClickListener2(this, type));
        }
        return;
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    final int adapterPosition = position;
    int accumulation = 0;
    for (int type : viewTypes) {
      position -= accumulation;
      final int pageCount = group.getPageCount(type);
      accumulation = pageCount;
      if (position == 0) {
        return 0;
      }
      // These are the same tests as in onBindViewHolder, so any change must be made in both
      // places.
      if ((pageCount == 2 && position == 1) || position < (pageCount - 1)
        || (type > 1 && pageCount == 4 && position == 3) || (type > 1 && pageCount == 3 && position == 2)) {
        return type < 2 ? 1 : 2;
      }
      if (position == pageCount - 1 && position != pageCount) {
        return 3;
      }
    }
    // Positions past every block fall back to the base class's type.
    return super.getItemViewType(adapterPosition);
  }

  @Override
  public int getItemCount() {
    // The row count is the sum of all four block sizes, matching the walks above.
    int pageCount = 0;
    for (int type : viewTypes) {
      pageCount += group.getPageCount(type);
    }
    return pageCount;
  }

  void dispatchGroupAction(int type) {
    // Needs setGroupListener to have been called before any holder event arrives.
    groupListener.onGroupAction(type);
  }
}
