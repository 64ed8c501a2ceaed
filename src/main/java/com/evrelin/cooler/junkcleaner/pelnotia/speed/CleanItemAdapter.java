/*
 * Draws each JunkFileInfo as a row with a name, an optional date, a formatted size, an icon loaded
 * through ImageLoader and a check mark, reusing rows through ItemViewHolder2. Tapping a row flips
 * the item's selection through ItemCheckListener2 and redraws the list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CleanItemAdapter extends BaseAdapter {
    private Context context;
    private List<JunkFileInfo> items;
    private SimpleDateFormat dateFormat;


    public CleanItemAdapter(Context context, List<JunkFileInfo> items) {
        this.context = context;
        this.items = items;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Ids are list positions, so they change when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder2 holder;
        // A row is inflated only when none is recycled; its child views are found once and kept in
        // the holder, which is stored as the row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131361893, (ViewGroup)null);
            holder = new ItemViewHolder2(CleanItemAdapter.this);
            holder.icon = (ImageView)convertView.findViewById(2131231139);
            holder.nameText = (TextView)convertView.findViewById(2131231161);
            holder.sizeText = (TextView)convertView.findViewById(2131231156);
            holder.checkIcon = (ImageView)convertView.findViewById(2131231159);
            holder.rowView = convertView.findViewById(2131231138);
            holder.dateText = (TextView)convertView.findViewById(2131231145);
            // This child is made visible once per inflated row and is never hidden again in this
            // adapter.
            convertView.findViewById(2131231144).setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder2)convertView.getTag();
        }

        JunkFileInfo item = (JunkFileInfo)this.getItem(position);
        holder.item = item;
        // The row's tag is the item itself, which ItemCheckListener2 reads back on a tap.
        holder.rowView.setTag(item);
        holder.nameText.setText(item.getPath());
        // A getSize() of 0 hides the date; any other value is read as epoch milliseconds and
        // formatted with the yyyy-MM-dd pattern.
        if (item.getSize() == 0L) {
            holder.dateText.setVisibility(View.GONE);
        } else {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(this.dateFormat.format(new Date(item.getSize())));
        }

        holder.sizeText.setText(SizeFormatter.format(item.getCacheSize()));
        // The old icon is cleared first, so a recycled row does not show the previous item's image
        // while the new one loads.
        holder.icon.setImageDrawable(null);


        ImageTag tag =  null;
        // One ImageTag is kept in each ImageView's tag; its position is rewritten on every bind,
        // so the load request carries the row's current position.
        if (holder.icon.getTag() == null) {
            tag = new ImageTag();
            tag.imageView = holder.icon;
            tag.imageView.setTag(tag);
        } else {
            tag = (ImageTag)holder.icon.getTag();
        }
        tag.position = position;
        ImageLoader.getInstance().load(tag, item.getTitle(), null, new ImageLoadCallback(tag));
        holder.checkIcon.setImageResource(item.isSelected() ? 2131165496 : 2131165501);

        // A new listener is set on each bind; it needs only the adapter, because the item comes
        // from the row tag.
        holder.rowView.setOnClickListener(new ItemCheckListener2(CleanItemAdapter.this));
        return convertView;
    }

}
