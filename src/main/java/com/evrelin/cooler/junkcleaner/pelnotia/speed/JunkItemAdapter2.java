/*
 * List adapter that shows one group child's JunkItem3 entries. It reuses the parent CleanAdapter's
 * context, holder factory and scanning state. Every row is stamped with the same group and child
 * positions, so a row's holder points back to its parent entry rather than to its own index in
 * this list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class JunkItemAdapter2 extends BaseAdapter {
	private int childPosition;
	private List<JunkItem3> items;
	private int groupPosition;
	private boolean checkable;
	final CleanAdapter adapter;

	public JunkItemAdapter2(CleanAdapter cleanAdapter, List list, int groupPosition, int childPosition, boolean checkable) {
		this.adapter = cleanAdapter;
		this.items = list;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		this.checkable = checkable;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list requests no rows.
		if (this.items != null) {
			return this.items.size();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		if (this.items != null) {
			return this.items.get(position);
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CleanRowHolder holder;
		// Rows are inflated once and then recycled. The holder kept in the tag is rebound on every
		// call.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.adapter.context).inflate(
					R.layout.apk_item2, null);
			holder = this.adapter.createHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CleanRowHolder) convertView.getTag();
		}
		holder.groupPosition = this.groupPosition;
		holder.childPosition = this.childPosition;

		JunkItem3 junkItem = this.items.get(position);
		holder.data = junkItem;
		holder.title.setText(junkItem.getName());
		holder.sizeText.setText(SizeFormatter.formatSize(junkItem.getSize()));
		// Check state is set on every bind, because a recycled holder still shows the previous
		// item's state.
		holder.setCheckState(junkItem.isChecked(), false, this.adapter.scanning);
		// Tagging the check mark with its holder lets a click on it find the bound item.
		holder.checkMark.setTag(holder);

		// Non-checkable lists use INVISIBLE rather than GONE, so the row keeps the check mark's
		// space.
		if (checkable) {
			holder.checkMark.setVisibility(View.VISIBLE);
		} else {
			holder.checkMark
					.setVisibility(View.INVISIBLE);
		}
		return convertView; // 这个view就是要填充的
	}
}
