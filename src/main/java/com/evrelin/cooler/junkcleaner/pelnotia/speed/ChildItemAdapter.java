/*
 * Supplies the rows of a nested list of JunkItem3 entries that sits under one group and child of a
 * ScanResultExpandAdapter. Each row reuses a ScanResultItemHolder kept in the view's tag and is
 * filled with the item's name, formatted size and check state. Each row is also stamped with the
 * fixed group and child indices, so listeners that read the holder back from the action view know
 * where the row belongs.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class ChildItemAdapter extends BaseAdapter
{

    final ScanResultExpandAdapter adapter;

    /**
     * childIndex and groupIndex are the same for every row; together they place this whole nested
     * list inside the parent adapter.
     */
    private int childIndex;

    private boolean checkVisible;

    private int groupIndex;

    private List<JunkItem3> items;

    public ChildItemAdapter(ScanResultExpandAdapter scanresultexpandadapter, List list, int i, int j, boolean flag)
    {
        adapter = scanresultexpandadapter;

        items = list;
        groupIndex = i;
        childIndex = j;
        checkVisible = flag;
    }

    public int getCount()
    {
        // A null list counts as empty, so no rows are requested.
        if(items != null)
            return items.size();
        else
            return 0;
    }

    public Object getItem(int i)
    {
        if(items != null)
            return items.get(i);
        else
            return null;
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ScanResultItemHolder itemviewholder;
        JunkItem3 cacheSdItem;
        if(view == null)
        {
            // The holder is built by the parent adapter and stored in the tag, so it can be reused
            // when this view comes back as convertView.
            view = LayoutInflater.from(adapter.context).inflate(0x7f0a003f, null);
            itemviewholder = adapter.createViewHolder(view);
            view.setTag(itemviewholder);
        } else
        {
            itemviewholder = (ScanResultItemHolder)view.getTag();
        }
        itemviewholder.groupPosition = groupIndex;
        itemviewholder.childPosition = childIndex;
        cacheSdItem = items.get(i);
        itemviewholder.data = cacheSdItem;
        itemviewholder.title.setText(cacheSdItem.getName());
        itemviewholder.sizeText.setText(SizeFormatter.format(cacheSdItem.getSize()));
        // The check state comes from the item, the second argument is always false here, and the
        // parent's cleaning flag is passed through.
        itemviewholder.bindState(cacheSdItem.isChecked(), false, adapter.cleaning);
        // Tagging the action view with the holder lets a click on it recover the row's data, group
        // and child without a position lookup.
        itemviewholder.actionView.setTag(itemviewholder);
        ImageView imageview = itemviewholder.actionView;
        int j;
        // Checks are hidden with INVISIBLE, so they still keep their space in the layout.
        if(checkVisible)
            j = View.VISIBLE;
        else
            j = View.INVISIBLE;
        imageview.setVisibility(j);
        return view;
    }
}
