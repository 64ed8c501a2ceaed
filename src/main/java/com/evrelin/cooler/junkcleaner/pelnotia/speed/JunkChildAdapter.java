/*
 * Adapter for the nested list inside one ApkCacheAdapter row, showing JunkItem3 entries with their
 * label, formatted size and check icon. Rows are inflated here, but their JunkChildHolder is built
 * by the owning ApkCacheAdapter, so the holder shape is shared with the outer list. Each row's
 * holder is stamped with the parent group and child indices given to the constructor, not with the
 * row's own position in this list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class JunkChildAdapter extends BaseAdapter {
    /**
     * childIndex and groupIndex locate the parent row in the outer adapter and stay fixed for the
     * life of this adapter.
     */
    private int childIndex;
    private int groupIndex;
    private List<JunkItem3> items;
    final ApkCacheAdapter owner;
    private boolean showCheckbox;

    /**
     * items is a raw List used as List<JunkItem3> without checking; a null list is allowed and
     * reads as empty.
     */
    public JunkChildAdapter(ApkCacheAdapter apkCacheAdapter, List items, int groupIndex, int childIndex, boolean showCheckbox) {
        this.owner = apkCacheAdapter;
        this.items = items;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.showCheckbox = showCheckbox;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so no rows are requested.
        List<JunkItem3> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        List<JunkItem3> list = this.items;
        if (list != null) {
            return list.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        JunkChildHolder junkChildHolder;
        if (view == null) {
            view = LayoutInflater.from(this.owner.context).inflate(2131361855, null);
            junkChildHolder = this.owner.createHolder(view);
            view.setTag(junkChildHolder);
        } else {
            junkChildHolder = (JunkChildHolder) view.getTag();
        }
        junkChildHolder.groupPos = this.groupIndex;
        junkChildHolder.childPos = this.childIndex;
        // There is no null check here; the code relies on getCount having returned 0 for a null
        // list.
        JunkItem3 junkItem3 = this.items.get(i);
        junkChildHolder.item = junkItem3;
        junkChildHolder.nameView.setText(junkItem3.getLabel());
        junkChildHolder.sizeView.setText(SizeFormatter.format(junkItem3.getSize()));
        // halfSelected is always false for a child row, and when the owner's flatMode is true the
        // check image is left as it was.
        junkChildHolder.updateCheckIcon(junkItem3.isSelected(), false, this.owner.flatMode);
        // The check view's tag points back to the holder, for handlers that receive only the check
        // view.
        junkChildHolder.checkView.setTag(junkChildHolder);
        // Hidden with INVISIBLE, so the checkbox still keeps its space.
        junkChildHolder.checkView.setVisibility(!this.showCheckbox ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
