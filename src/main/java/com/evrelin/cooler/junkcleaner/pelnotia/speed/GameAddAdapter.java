/*
 * Every call reads the activity's list of installed items afresh and never copies it, so counts,
 * binds and removals all act on that one list. A click on a row's Add button stores that app
 * through GameManager, removes it from the list and refreshes the rows. The adapter itself is the
 * single click listener for every row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameAddActivity;

import java.util.List;

/**
 * The rows of the add-game screen: each installed app not yet on the game list, with an "Add"
 * button that puts it on the list and takes it off this one.
 */
public class GameAddAdapter extends BaseAdapter implements View.OnClickListener {
    private final GameAddActivity activity;

    public GameAddAdapter(GameAddActivity activity) {
        this.activity = activity;
    }

    private List<AppItem> items() {
        // Removing from the returned list changes what getCount and getView see on their next
        // call.
        return GameAddActivity.getInstalledItems(activity);
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_game_add, parent, false);
        }
        AppItem item = items().get(position);
        ImageView icon = convertView.findViewById(R.id.game_add_list_item_icon);
        try {
            icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(item.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.game_add_list_item_name)).setText(item.getName());
        View add = convertView.findViewById(R.id.game_add_list_item_add);
        // The tag is set on every bind because a recycled row's button still carries the item it
        // showed before.
        add.setTag(item);
        add.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        AppItem item = (AppItem) v.getTag();
        // An app already in the table is left unchanged by addGame, but it is still taken off this
        // list below.
        GameManager.Companion.getInstance("GameAddAdapter").addGame(item);
        items().remove(item);
        // Without this refresh the list would keep drawing the old count and rows.
        notifyDataSetChanged();
    }
}
