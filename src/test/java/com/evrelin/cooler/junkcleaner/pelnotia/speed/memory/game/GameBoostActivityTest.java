/*
 * Robolectric tests that drive the game boost screen from start to end. Each test registers games
 * with GameManager's shared singleton, builds the activity and waits for its grid to get an
 * adapter. It then acts on the screen through a header tap, an item tap, a long-press menu, a
 * pause and resume, or a rotation. The checks cover which activity was started, the grid's
 * contents, the fragments left and whether a game's cache file was removed. Launches can only be
 * compared because the tests first give the package manager a MAIN/LAUNCHER activity for the game.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GameBoostActivityTest {

    @Test
    public void showsTheStoredGamesAndTheHeaderPlusOpensAddGame() {
        install("com.example.racer", "Racer", true);
        // initGameList runs after install, so the stored list already holds the game when the
        // screen is first built.
        GameManager.Companion.getInstance().initGameList();

        GameBoostActivity activity = Robolectric.buildActivity(GameBoostActivity.class,
                new Intent(context(), GameBoostActivity.class)).setup().get();
        runUntil(() -> activity.findViewById(R.id.boost_game_grid_view) != null
                && ((GridView) activity.findViewById(R.id.boost_game_grid_view)).getAdapter() != null, 5000);

        GridView grid = activity.findViewById(R.id.boost_game_grid_view);
        // One stored game gives an adapter count of two. Only position 0 is checked to be that
        // game.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("com.example.racer", ((AppItem) grid.getAdapter().getItem(0)).getPackageName());

        activity.getHeaderButton().performClick();
        // The header tap must record GameAddActivity as the next started activity.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameAddActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void firstShowCleansEveryGameAndATapCleansTheGameAndLaunchesIt() throws IOException {
        install("com.example.racer", "Racer", true);
        ComponentName launcher = new ComponentName("com.example.racer", "com.example.racer.Main");
        // Without this launcher activity and intent filter, a tap on the game would have no
        // component to resolve, and the launch assertion at the end would fail.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(launcher,
                filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        GameManager.Companion.getInstance().initGameList();
        // The file is created before the screen opens, so its removal can only come from the first
        // show.
        File cache = cacheFile("com.example.racer");

        GameBoostActivity activity = Robolectric.buildActivity(GameBoostActivity.class,
                new Intent(context(), GameBoostActivity.class)).setup().get();
        runUntil(() -> !cache.exists(), 5000);

        // A fresh file lets the tap's own clean be seen apart from the clean done on first show.
        File again = cacheFile("com.example.racer");
        GridView grid = activity.findViewById(R.id.boost_game_grid_view);
        // performItemClick needs a row view, so one is taken straight from the adapter instead of
        // from a laid-out grid.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        runUntil(() -> !again.exists(), 5000);
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aGameAddedLaterPlaysItsBoostAnimationThenLaunches() {
        ActivityController<GameBoostActivity> controller = openWithANewGame();
        GameBoostActivity activity = controller.get();

        GridView grid = activity.findViewById(R.id.boost_game_grid_view);
        // Position 1 is Puzzle, which was added after the first show, so it carries the new flag.
        assertTrue(((AppItem) grid.getAdapter().getItem(1)).isNew());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameBoostViewHolder.showSingleBoostAnim");
        // Nothing has launched yet: the launch waits for the animation to end.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the spin ends, as the dialog's frames would end it
        Animation spin = dialog.getView().findViewById(R.id.boost_game_windows_img).getAnimation();
        // Asking for a frame 1300 ms past now takes the animation beyond its end. The idle that
        // follows then runs whatever that end posted.
        spin.getTransformation(SystemClock.uptimeMillis() + 1300, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PUZZLE, shadowOf(activity).getNextStartedActivity().getComponent());
        // The dialog has dismissed itself by the time the game launches.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void rotatingWhileTheBoostAnimationPlaysLaunchesTheGameOnceAndKeepsTheGridUsable() {
        ActivityController<GameBoostActivity> controller = openWithANewGame();
        GridView grid = controller.get().findViewById(R.id.boost_game_grid_view);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The activity is recreated while the boost dialog is still showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        GameBoostActivity again = controller.get();
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        // Launches are read from the application, since the first activity is gone. Exactly one is
        // expected, and the null on the next read proves it was not repeated.
        assertEquals(PUZZLE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        runUntil(() -> again.findViewById(R.id.boost_game_grid_view) != null
                && ((GridView) again.findViewById(R.id.boost_game_grid_view)).getAdapter() != null, 5000);
        // After the rotation the grid must accept taps again, so it is not left disabled by the
        // interrupted animation.
        assertTrue(again.findViewById(R.id.boost_game_grid_view).isEnabled());
    }

    @Test
    public void afterAGameIsUninstalledALaterResumeStillReloadsTheGames() {
        install("com.example.racer", "Racer", true);
        install("com.example.puzzle", "Puzzle", true);
        GameManager.Companion.getInstance().initGameList();
        ActivityController<GameBoostActivity> controller = Robolectric.buildActivity(GameBoostActivity.class,
                new Intent(context(), GameBoostActivity.class)).setup();
        GameBoostActivity activity = controller.get();
        runUntil(() -> activity.findViewById(R.id.boost_game_grid_view) != null
                && ((GridView) activity.findViewById(R.id.boost_game_grid_view)).getAdapter() != null, 5000);
        GridView grid = activity.findViewById(R.id.boost_game_grid_view);
        String gone = ((AppItem) grid.getAdapter().getItem(0)).getPackageName();
        // The long press opens a popup window, and its uninstall entry is clicked from the latest
        // popup.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.game_list_menu_uninstall).performClick();
        // The package is removed from the package manager by hand, so the next resume finds it
        // gone.
        shadowOf(context().getPackageManager()).deletePackage(gone);
        // This first resume reloads the list without the uninstalled game. The second resume below
        // proves a reload still happens after that.
        controller.pause().resume();

        install("com.example.chess", "Chess", true);
        AppItem chess = new AppItem();
        chess.setPackageName("com.example.chess");
        chess.setTitle("Chess");
        GameManager.Companion.getInstance().addGame(chess);
        controller.pause().resume();

        // Two games remain, Chess and whichever of the first two was kept, and the count is three.
        // This matches the one game, two entries pattern of the first test.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("com.example.chess", ((AppItem) grid.getAdapter().getItem(1)).getPackageName());
    }

    /**
     * This must match the launcher component registered in openWithANewGame, because the launch
     * assertions compare against it.
     */
    private static final ComponentName PUZZLE = new ComponentName("com.example.puzzle", "com.example.puzzle.Main");

    /** Game Boost open on Racer, with Puzzle (which has a launcher) added after it showed, so new. */
    private static ActivityController<GameBoostActivity> openWithANewGame() {
        install("com.example.racer", "Racer", true);
        GameManager.Companion.getInstance().initGameList();
        ActivityController<GameBoostActivity> controller = Robolectric.buildActivity(GameBoostActivity.class,
                new Intent(context(), GameBoostActivity.class)).setup();
        runUntil(() -> controller.get().findViewById(R.id.boost_game_grid_view) != null
                && ((GridView) controller.get().findViewById(R.id.boost_game_grid_view)).getAdapter() != null, 5000);
        install("com.example.puzzle", "Puzzle", true);
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(PUZZLE);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(PUZZLE,
                filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        AppItem puzzle = new AppItem();
        puzzle.setPackageName("com.example.puzzle");
        puzzle.setTitle("Puzzle");
        GameManager.Companion.getInstance().addGame(puzzle);
        // Pause and resume make the open screen pick up the game added after it showed.
        controller.pause().resume();
        return controller;
    }

    private static File cacheFile(String packageName) throws IOException {
        // The file sits in the game's cache folder on external storage and holds 1024 zero bytes.
        // Its parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache/a.tmp");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1024]);
        return file;
    }

    private static IntentFilter filter(String action, String category) {
        // The filter carries a single action and a single category. That is all the launcher
        // lookup in these tests needs.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }
}
