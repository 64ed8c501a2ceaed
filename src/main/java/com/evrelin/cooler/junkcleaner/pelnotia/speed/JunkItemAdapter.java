/*
 * Adapts a list of JunkItem3 entries to a ListView. Each row shows a check icon, the entry name,
 * the path with a known prefix stripped, the formatted size, and an extra icon for entries that
 * report available. Rows reuse their views through a ViewHolder kept as the view tag. The holder
 * also records the row's position, so refreshCheckmarks can repaint only the check icons of the
 * visible rows without rebinding them.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class JunkItemAdapter extends BaseAdapter {
    /**
     * Static, so every adapter shares it; a constructor loads it from ExcludedPaths only while it
     * is null or empty.
     */
    private static ArrayList<String> prefixes;
    private Context context;
    private List<JunkItem3> items;
    private ListView listView;

    private String stripPrefix(String path) {
        if (!(prefixes == null || prefixes.size() <= 0)) {
            for (String prefix : prefixes) {
                if (path.startsWith(prefix)) {
                    // The +1 also drops the character that follows the prefix. For example, prefix
                    // "/a/b" and path "/a/b/c.tmp" give "c.tmp". Prefixes are tried in list order,
                    // and the first match wins; with no match, the full path is returned.
                    return path.substring(prefix.length() + 1);
                }
            }
        }
        return path;
    }

    public JunkItemAdapter(Context context, List<JunkItem3> list, ListView listView) {
        this.context = context;
        this.items = list;
        this.listView = listView;
        if (prefixes == null || prefixes.size() == 0) {
            prefixes = ExcludedPaths.getPrefixes(this.context);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root params are not resolved against
            // the list.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_junk_item, null);
            viewHolder = new ViewHolder(this);
            viewHolder.titleText = convertView.findViewById(R.id.title_text);
            viewHolder.sizeText = convertView.findViewById(R.id.size_text);
            viewHolder.dateText = convertView.findViewById(R.id.date_text);
            viewHolder.iconView = convertView.findViewById(R.id.icon_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Stored on every bind because recycled views move between rows, and refreshCheckmarks
        // maps each visible row back into items through this value.
        viewHolder.position = position;
        JunkItem3 item = this.items.get(position);
        viewHolder.iconView.setImageResource(item.isChecked() ? R.drawable.select_filed : R.drawable.select_eclipes);
        viewHolder.titleText.setText(item.getName());
        Drawable drawable = null;
        if (item.isAvailable()) {
            drawable = this.context.getResources().getDrawable(R.drawable.image_icon);
            viewHolder.sizeText.setCompoundDrawablePadding(3);
        }
        // Called with a null drawable as well, so a recycled row that showed the icon loses it.
        viewHolder.sizeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The shortened path goes into sizeText, and the formatted size into dateText.
        viewHolder.sizeText.setText(stripPrefix(item.getPath()));
        viewHolder.dateText.setText(SizeFormatter.format(item.getSize()));
        return convertView;
    }

    public void refreshCheckmarks() {
        // Only the child views currently attached are touched. Each child's tag must be the
        // ViewHolder set in getView, or the cast fails.
        int childCount = this.listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewHolder viewHolder = (ViewHolder) this.listView.getChildAt(i).getTag();
            viewHolder.iconView.setImageResource(this.items.get(viewHolder.position).isChecked() ? R.drawable.select_filed : R.drawable.select_eclipes);
        }
    }
}
