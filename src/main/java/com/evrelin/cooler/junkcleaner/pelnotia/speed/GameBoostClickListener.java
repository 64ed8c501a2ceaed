/*
 * On a click, reads the current games from GameManager and starts GameAddActivity with them as an
 * extra.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameAddActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameBoostActivity;

import java.util.ArrayList;

/**
 * The "+" in the game boost's header: opens the add-game screen with the games already listed.
 */
public class GameBoostClickListener implements View.OnClickListener {
    final GameBoostActivity activity;

    public GameBoostClickListener(GameBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GameAddActivity.class);
        Bundle bundle = new Bundle();
        // The games are copied into an ArrayList so the extra is a Serializable list, stored under
        // the key "list". The read goes to the database during the click.
        bundle.putSerializable("list", new ArrayList<>(GameManager.Companion.getInstance("GameBoostActivity.add").getGames()));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
