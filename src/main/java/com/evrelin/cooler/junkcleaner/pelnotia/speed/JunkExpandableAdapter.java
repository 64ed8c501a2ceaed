/*
 * Base for the expandable junk list. A root ItemGroup's sub-groups are the rows, and their
 * children are the child rows. The count and lookup methods read this tree by position.
 * getGroupView inflates or reuses a group row and keeps its holder in the view tag, where the
 * shared click listeners find it. The group checkbox image shows how many of the group's items are
 * selected, and getTotalSize adds up the selected sizes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public abstract class JunkExpandableAdapter extends BaseExpandableAdapter {

    protected ItemGroup groupData;
    protected Context context;
    /**
     * A single listener instance serves every row; the holder in each view's tag tells it which
     * row was tapped.
     */
    protected View.OnClickListener groupClickListener = new GroupClickListener(this);
    protected View.OnClickListener childClickListener = new ChildItemClickListener(this);
    /**
     * Called by GroupClickListener after each selection change; set through setChangeListener.
     */
    protected OnGroupChangedListener changeListener;
    public JunkExpandableAdapter(Context context, ItemGroup data) {
        this.context = context;
        this.groupData = data;
    }

    @Override
    public int getGroupCount() {
        // A missing root or sub-group list reads as an empty list.
        if (groupData == null || groupData.getSubGroups() == null) {
            return 0;
        }
        return groupData.getSubGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupData == null || groupData.getSubGroups() == null) {
            return 0;
        }
        return ((ItemGroup) groupData.getSubGroups().get(groupPosition)).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupData == null || groupData.getSubGroups() == null) {
            return null;
        }
        return groupData.getSubGroups().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupData == null || groupData.getSubGroups() == null) {
            return null;
        }
        ItemGroup group = (ItemGroup) groupData.getSubGroups().get(groupPosition);
        return group.getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, and hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A fresh row gets a holder stored in its tag, and a recycled row reuses the holder in its
        // tag. Views passed in must come from this method, or the cast fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_item_group, parent, false);

            holder = new GroupViewHolder(this);
            holder.bindViews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ItemGroup group = (ItemGroup) getGroup(groupPosition);
        holder.group = group;
        holder.groupIndex = groupPosition;

        // The group name is followed by a count string built from the number of children. The name
        // is drawn in dark grey, and everything after the name is drawn in light grey.
        SpannableString text = new SpannableString(group.getName()
                + context.getString(R.string.item_coin_objects, group.getChildren().size() + ""));
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 0, group.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), group.getName().length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.titleText.setText(text);
        bindGroupButton(group, holder);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View createGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // The expansion state comes from the list view. The layout params are set to fill the
        // width and wrap the height.
        View v = getGroupView(groupPosition, getListView().isGroupExpanded(groupPosition), convertView, parent);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void setChangeListener(OnGroupChangedListener listener) {
        this.changeListener = listener;
    }

    public long getTotalSize() {
        // Each sub-group must be a JunkGroup for the cast in the loop.
        if (groupData.getSubGroups() == null) {
            return 0;
        }

        long totalSize = 0;
        for (JunkGroup group : (List<JunkGroup>) groupData.getSubGroups()) {
            totalSize += group.sizeSelected();
        }

        return totalSize;
    }

    public ItemGroup getData() {
        return groupData;
    }

    // Shows none, some or all items of the group as selected.
    private void bindGroupButton(ItemGroup group, GroupViewHolder holder) {
        // The tag gives GroupClickListener the holder, and through it the group and index.
        holder.arrowImage.setOnClickListener(groupClickListener);
        holder.arrowImage.setTag(holder);

        int selected = group.countSelected();

        // An empty group has 0 selected and shows the empty box. Otherwise, fewer than all
        // selected shows the half box, and all selected shows the full box.
        if (selected == 0) {
            holder.arrowImage.setImageResource(R.drawable.checkbox_null);
        } else if (selected < group.getChildren().size()) {
            holder.arrowImage.setImageResource(R.drawable.checkbox_half);
        } else {
            holder.arrowImage.setImageResource(R.drawable.checkbox_full);
        }
    }
}
