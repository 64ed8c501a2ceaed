/*
 * Backs a grid with the list of games the caller passes in, keeping that list itself rather than a
 * copy, so a caller that changes it must then call notifyDataSetChanged. Positions 0 to size-1
 * show games, and position size is always the extra add cell.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The game boost's grid: one cell per game (icon, title, a "new" tag for games that just joined)
 * and, after the last game, a cell that adds games.
 */
public class GameAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppItem> games;

    public GameAdapter(Context context, List<AppItem> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getCount() {
        // The +1 is the add cell, so an empty game list still shows one cell.
        return games.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it, so its position yields null.
        return position < games.size() ? games.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_boost_grid, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.list_item_game_icon);
        TextView title = convertView.findViewById(R.id.game_boost_list_item_text);
        View newTag = convertView.findViewById(R.id.game_boost_list_item_new_tag);
        // With 3 games, positions 0 to 2 are games and position 3 takes this branch and shows the
        // add cell.
        if (position == games.size()) {
            icon.setImageResource(R.drawable.boost_game_add);
            title.setText(R.string.boost_add);
            // A recycled game cell may still show its "new" tag, so the add cell hides it.
            newTag.setVisibility(View.GONE);
            return convertView;
        }
        AppItem game = games.get(position);
        try {
            icon.setImageDrawable(context.getPackageManager().getApplicationIcon(game.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is no longer installed clears the icon, so a recycled cell does not
            // keep another game's icon.
            icon.setImageDrawable(null);
        }
        title.setText(game.getName());
        // The tag is set both ways on every bind, because a recycled cell keeps whatever
        // visibility it had last.
        newTag.setVisibility(game.isNew() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
