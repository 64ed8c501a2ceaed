/*
 * Click handler for CacheItemAdapter rows that toggles the selection of the JunkFileInfo in the
 * clicked view's tag, then has the adapter redraw so the check image follows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
	final CacheItemAdapter adapter;
	
	ItemCheckClickListener(CacheItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the entry that CacheItemAdapter.getView set on the row view.
		JunkFileInfo info = (JunkFileInfo) v.getTag();
		info.toggleSelected();
		adapter.notifyDataSetChanged();
	}

}
