/*
 * Handles check taps in the junk list. The tapped view's tag tells a group row from a child row. A
 * group tap sets all of that group's items together. A child tap flips that one item. Both then
 * notify the change listener and redraw the list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import java.util.List;

class GroupClickListener implements View.OnClickListener {

    final JunkExpandableAdapter adapter;

    GroupClickListener(JunkExpandableAdapter owner) {
        this.adapter = owner;
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the tag is neither holder type.
        int index = -1;

        if (v.getTag() instanceof GroupViewHolder) {
            GroupViewHolder holder = (GroupViewHolder) v.getTag();
            index = holder.groupIndex;

            // Selects all unless every item is already selected, in which case all are cleared: 2
            // of 5 selected gives 5 of 5, and 5 of 5 gives 0.
            boolean selected = holder.group.countSelected()
                    != holder.group.getChildren().size();

            for (JunkItem2 item : (List<JunkItem2>) holder.group.getChildren()) {
                item.setSelected(selected);
            }

            adapter.getListView().updateGroupHeader(holder.groupIndex);
        } else if (v.getTag() instanceof ChildViewHolder) {
            ChildViewHolder holder = (ChildViewHolder) v.getTag();
            // The child's index, not its group's, is what gets reported to the listener.
            index = holder.childIndex;

            holder.item.toggleSelected();
        }

        adapter.changeListener.onGroupChanged(index);
        // Redraws the rows so the group checkbox images follow the new counts.
        adapter.notifyDataSetChanged();
    }
}
