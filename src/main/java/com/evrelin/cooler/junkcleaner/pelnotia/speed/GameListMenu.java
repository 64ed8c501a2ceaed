/*
 * Subclasses supply the two actions. show inflates the menu, wires each entry to close the popup
 * and then run its action, and drops the menu below the anchor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The menu a long press on a game opens beside it: "Uninstall" or "Remove from list".
 */
public abstract class GameListMenu {

    public abstract void onUninstall();

    public abstract void onRemove();

    public void show(Context context, View anchor) {
        View content = LayoutInflater.from(context).inflate(R.layout.popup_game_list_menu, null);
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is open.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.game_list_menu_uninstall).setOnClickListener(v -> {
            // Dismissing first means the popup is already gone when the action runs, even if the
            // action throws or opens another screen.
            popup.dismiss();
            onUninstall();
        });
        content.findViewById(R.id.game_list_menu_remove).setOnClickListener(v -> {
            popup.dismiss();
            onRemove();
        });
        popup.showAsDropDown(anchor);
    }
}
