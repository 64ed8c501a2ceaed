/*
 * Binds a list of JunkFileInfo entries to list rows, one row per entry, each showing its path,
 * formatted cache size, an icon and a check image. getView reuses recycled rows through an
 * ItemViewHolder kept in the row's tag and loads the icon through ImageLoader. It also gives each
 * row an ItemCheckClickListener, which finds the entry again through the row view's tag and
 * toggles its selection. The list is kept by reference, not copied, so changes made to it show
 * after notifyDataSetChanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CacheItemAdapter extends BaseAdapter {
	private Context context;
	private List<JunkFileInfo> items;
	
	public CacheItemAdapter(Context context, List<JunkFileInfo> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an entry's id shifts when entries before it are added
		// or removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder viewHolder;
		if (convertView == null) {
			// Inflated with a null parent; the findViewById lookups below run only here, once for
			// each newly inflated row.
			convertView = LayoutInflater.from(context).inflate(R.layout.junk_detail_item, null);
			viewHolder = new ItemViewHolder(this);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.junk_detail_item_icon);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.junk_detail_item_title);
			viewHolder.sizeView = (TextView)convertView.findViewById(R.id.junk_detail_item_size);
			viewHolder.checkView = (ImageView)convertView.findViewById(R.id.junk_detail_item_check);
			viewHolder.rowView = convertView.findViewById(R.id.junk_detail_item_row);
			viewHolder.extraView = (TextView) convertView.findViewById(R.id.junk_detail_item_extra);
			View indicatorView = convertView.findViewById(R.id.junk_detail_item_extra_indicator);
			// The extra indicator is made visible only on first inflation; recycled rows keep that
			// state.
			indicatorView.setVisibility(View.VISIBLE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder)convertView.getTag();
		}
		
		JunkFileInfo item = (JunkFileInfo)getItem(position);
		viewHolder.item = item;
		// The row view's tag carries the current entry so ItemCheckClickListener can read it on
		// click; it is reset on every bind because a recycled row moves between entries.
		viewHolder.rowView.setTag(item);
		viewHolder.nameView.setText(item.getPath());
		viewHolder.sizeView.setText(SizeFormatter.format(item.getCacheSize()));
		// Clears the old image first, so a recycled row does not show another entry's icon while
		// the new one loads.
		viewHolder.icon.setImageDrawable(null);
		// One ImageTag is created per icon view and kept in its tag; its position is updated on
		// every bind, because a recycled row may now stand for a different position.
		ImageTag imageTag = (ImageTag)viewHolder.icon.getTag();
		if (imageTag == null) {
			imageTag = new ImageTag();
			imageTag.imageView = viewHolder.icon;
			imageTag.imageView.setTag(imageTag);
		}
		imageTag.position = position;
		// The load is keyed by the entry's title, not its path.
		ImageLoader.getInstance().display(imageTag, item.getTitle(), null, 
				new ImageLoadCallback(imageTag));
		
		boolean selected = item.isSelected();
		viewHolder.checkView.setImageResource(selected ? R.drawable.main_clean_btn_selected 
				: R.drawable.main_clean_btn_noselected);
		// A new listener object is attached on every bind.
		viewHolder.rowView.setOnClickListener(new ItemCheckClickListener(this));
		
		return convertView;
	}

}
