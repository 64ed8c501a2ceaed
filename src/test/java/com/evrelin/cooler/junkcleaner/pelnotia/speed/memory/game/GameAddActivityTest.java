/*
 * Checks the screen that offers installed apps to add to the game list, and the first fill of that
 * list by GameManager. The add screen receives the current games as a serializable list under
 * "list". offered reads back what the screen lists through getInstalledItems. A chosen app must be
 * stored by GameManager, so a later open fed the updated games no longer offers it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameAddActivityTest {

    /** Opens the add screen as the game grid's add cell does: with the games listed as "list". */
    private static GameAddActivity open() {
        Bundle bundle = new Bundle();
        // The games are copied into an ArrayList, which is Serializable, so they can go into the
        // bundle.
        bundle.putSerializable("list", new ArrayList<>(GameManager.Companion.getInstance().getGames()));
        Intent intent = new Intent(context(), GameAddActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(GameAddActivity.class, intent).setup().get();
    }

    private static List<String> offered(GameAddActivity activity) {
        List<String> packages = new ArrayList<>();
        // Each offered item is cast to AppItem to read its package name.
        for (Object item : GameAddActivity.getInstalledItems(activity)) {
            packages.add(((AppItem) item).getPackageName());
        }
        return packages;
    }

    @Test
    public void theChosenAppJoinsTheGamesAndStaysThere() {
        install("com.example.racer", "Racer", false);
        install("com.example.chess", "Chess", false);
        GameAddActivity activity = open();
        assertTrue(offered(activity).contains("com.example.racer"));

        ListView list = activity.findViewById(R.id.list_add_app);
        int row = offered(activity).indexOf("com.example.racer");
        // Builds Racer's row view straight from the adapter and clicks its add button, so the list
        // need not be laid out.
        list.getAdapter().getView(row, null, list).findViewById(R.id.game_add_list_item_add).performClick();
        // The activity is finished before the games are read back, so the stored list is checked
        // after the screen has closed.
        activity.finish();

        List<String> games = new ArrayList<>();
        // The games are read through getInstance("restart"); exactly one, Racer, must be there.
        for (AppItem game : GameManager.Companion.getInstance("restart").getGames()) {
            games.add(game.getPackageName());
        }
        assertEquals(1, games.size());
        assertEquals("com.example.racer", games.get(0));
        // A new add screen, fed the updated games, must drop Racer from its offers but keep Chess.
        List<String> stillOffered = offered(open());
        assertFalse(stillOffered.contains("com.example.racer"));
        assertTrue(stillOffered.contains("com.example.chess"));
    }

    @Test
    public void theFirstListHoldsTheInstalledGames() {
        // Only Kart is installed with the flag set to true. initGameList must take Kart alone and
        // set the "is_game_list_init" preference.
        install("com.example.kart", "Kart", true);
        install("com.example.notes", "Notes", false);

        GameManager.Companion.getInstance().initGameList();

        List<AppItem> games = GameManager.Companion.getInstance().getGames();
        assertEquals(1, games.size());
        assertEquals("Kart", games.get(0).getName());
        assertTrue(CleanPrefs2.getBoolean(context(), "is_game_list_init", false));
    }
}
