package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoostActivityTest {

    @Test
    public void showsTheStoredGamesAndTheHeaderPlusOpensAddGame() {
        install("com.example.racer", "Racer", true);
        GameManager.Companion.getInstance().initGameList();

        GameBoostActivity activity = Robolectric.buildActivity(GameBoostActivity.class,
                new Intent(context(), GameBoostActivity.class)).setup().get();
        runUntil(() -> activity.findViewById(R.id.boost_game_grid_view) != null
                && ((GridView) activity.findViewById(R.id.boost_game_grid_view)).getAdapter() != null, 5000);

        GridView grid = activity.findViewById(R.id.boost_game_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("com.example.racer", ((AppItem) grid.getAdapter().getItem(0)).getPackageName());

        activity.getHeaderButton().performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameAddActivity.class.getName(), add.getComponent().getClassName());
    }
}
