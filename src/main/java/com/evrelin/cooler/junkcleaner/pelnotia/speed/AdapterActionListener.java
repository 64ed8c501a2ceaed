/*
 * Passes selection events from MediaCleanAdapter's holders back to the adapter. Each event changes
 * selection on the shared AppJunkInfo, redraws the whole list and then forwards the type to the
 * adapter's group listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class AdapterActionListener implements JunkItemCallback {
  final MediaCleanAdapter adapter;

  AdapterActionListener(MediaCleanAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChildRemoved(int type, CleanItem item) {
    // A null list for the type does not stop the toggle; only a list that exists but lacks the
    // item does.
    List<CleanItem> list = adapter.group.getList(type);
    if (list != null && !list.contains(item)) {
      return;
    }

    item.toggleSelected();
    adapter.group.updateStatus(type);
    adapter.notifyDataSetChanged();
    adapter.dispatchGroupAction(type);
  }

  @Override
  public void onGroupRemoved(int type) {
    adapter.group.selectAll(type);
    adapter.notifyDataSetChanged();
    adapter.dispatchGroupAction(type);
  }
}
