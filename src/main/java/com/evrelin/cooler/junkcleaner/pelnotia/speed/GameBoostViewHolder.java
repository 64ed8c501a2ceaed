/*
 * Main game boost card: a grid of the user's games, an animated count and a circle view, plus
 * cleaning, launching, removing and uninstalling. The constructor loads the list, running
 * InitGameListTask first while the list preference is unset. bindGameList installs the adapter and
 * sizes the grid; on the first load it also plays the summary and cleans every game. Taps either
 * launch a game directly or go through GameBoostAnimDialog, and long presses open a
 * remove/uninstall menu. refresh finishes a pending uninstall or reloads the list, and comparing
 * games with initialGames decides which games are new.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.GameCircleView;

import java.util.ArrayList;
import java.util.List;

public class GameBoostViewHolder extends BaseViewHolder {
    /**
     * Number of grid columns; fitGridHeight uses it to turn the item count into rows, and it is
     * shared by every instance.
     */
    public static int columnCount = 4;
    Context context;

    /**
     * The same list object that games held on the autoClean bind (not a copy); later reloads
     * compare against it to flag games as new.
     */
    private ArrayList<AppItem> initialGames;
    ArrayList<AppItem> games;
    private GameCircleView circleView;
    ImageView boostIcon;
    TextView countText;
    private TextView countSummaryText;
    GridView gridView;

    GameManager gameManager;
    CleanManager cleanManager;

    /**
     * Game chosen for uninstall from the long-press menu; refresh removes it once its package is
     * no longer installed.
     */
    AppItem pendingGame;

    public GameBoostViewHolder(View view) {
        super(view);

        context = view.getContext();
        circleView = view.findViewById(R.id.boost_game_circle_view);
        boostIcon = view.findViewById(R.id.boost_game_image);
        countText = view.findViewById(R.id.boost_game_count);
        countSummaryText = view.findViewById(R.id.boost_game_count_summary);
        gridView = view.findViewById(R.id.boost_game_grid_view);
        gridView.setOnItemClickListener(new GameItemClickListener(this));
        gridView.setOnItemLongClickListener(new GameItemLongClickListener(this));

        gameManager = GameManager.Companion.getInstance("GameBoostActivity.onCreate");
        cleanManager = CleanManager.Companion.getInstance("GameBoostActivity.onCreate");

        // autoClean true marks the first load: it records initialGames, plays the summary
        // animation and cleans every game.
        loadGames(true);
    }

    public static View inflate8(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(2131361915, parent, false);
    }

    public void refresh() {
        // Enables the grid again after GameBoostAnimDialog disabled it for its animation.
        if (gridView != null) {
            gridView.setEnabled(true);
        }

        // the game picked for uninstall is gone now
        if (pendingGame != null && !PackageUtils.isInstalled(context, pendingGame.getPackageName())) {
            boostGame(pendingGame);
            pendingGame = null;
            updateCount();
        } else if (games != null) {
            // Otherwise a loaded list is read again without autoClean so that new games are
            // flagged; while games is still null, before the first bind, nothing happens.
            loadGames(false);
        }
    }

    private void showGameSummary() {
        // With no games, the count is set to zero, the boost icon is hidden and the circle is
        // shown at once, with no count animation.
        if (games == null || games.size() == 0) {
            countText.setText("0");
            countSummaryText.setText(context.getString(2131558755));
            boostIcon.setVisibility(View.INVISIBLE);
            showCircle();
            return;
        }

        countSummaryText.setText(context.getString(2131558754, "" + games.size()));

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.boost_icon_fade_out);
        // The boost icon fades out, and the listener makes it invisible when the fade ends.
        animation.setAnimationListener(new HideOnAnimationEndListener(this));
        boostIcon.setAnimation(animation);
        animation.startNow();

        TaskScheduler.schedule(new GameBoostRefreshCallback(this), 0L, 2000L);

        // Counts the shown number from 0 up to the game count over 1500 ms through
        // BoostCountListener.
        ArrowAnimator animator = ArrowAnimator.ofInt(new int[]{
                0, games.size()
        });
        animator.setDuration(1500L);
        animator.addUpdateListener(new BoostCountListener(this));
        animator.start();
    }

    final void showCircle() {
        circleView.setVisibility(View.VISIBLE);
        circleView.startAnim();
    }

    private void loadGames(boolean autoClean) {

        // While the preference is false, the manager builds the game list in InitGameListTask,
        // whose callback then calls bindGameList; otherwise the list is bound at once.
        if (!CleanPrefs2.getBoolean(context, "is_game_list_init", false)) {
            TaskScheduler.run(new InitGameListTask(this, autoClean));
        } else {
            bindGameList(autoClean);
        }
    }

    void bindGameList(boolean autoClean) {
        games = (ArrayList<AppItem>) gameManager.getGames();
        // initialGames must come from an autoClean bind before any other bind; until then
        // updateSelection does nothing.
        if (autoClean)
            initialGames = games;
        else
            updateSelection();

        gridView.setAdapter(new GameAdapter(context, games));
        fitGridHeight(gridView);
        // Only the first load animates and cleans every game; reloads just recount the games that
        // are not new.
        if(autoClean){
            showGameSummary();
            cleanGames(games);
        }else{
            updateCount();
        }
    }

    // games missing from the initial list are marked as new
    private void updateSelection() {
        if (initialGames != null && games != null) {
            for (AppItem item : games)
                item.setNew(!initialGames.contains(item));
        }
    }

    public void fitGridHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Ceiling division: 9 items in 4 columns give 2 + 1 = 3 rows, and an empty adapter gives 0
        // rows and a height of 0.
        int rows = adapter.getCount() / columnCount + (adapter.getCount() % columnCount == 0 ? 0 : 1);

        int headerSpacing = context.getResources().getDimensionPixelSize(2131100483);
        int totalHeight = 0;
        if (rows > 0) {

            int headerAndRow = context.getResources().getDimensionPixelSize(2131100473)
                    + context.getResources().getDimensionPixelSize(2131100472)
                    + context.getResources().getDimensionPixelSize(2131100479);

            // Each row adds the sum of three dimensions, and there is one spacing per row plus one
            // more: 3 rows of 100 px with 8 px spacing give 300 + 32 = 332.
            totalHeight += (headerAndRow * rows) + headerSpacing * (rows + 1);
        }
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

    private void updateCount() {
        if(games == null || games.size() == 0){
            countText.setText("0");
            countSummaryText.setText(context.getString(2131558755));
            return;
        }

        int count = 0;
        for(AppItem item : games) {
            // New games are left out, so the count covers only games from the first load and games
            // that have since been launched.
            if(!item.isNew())
            count++;
        }

        countText.setText("" + count);
        countSummaryText.setText(context.getString(2131558754, "" + count));
    }

    void removeGame(AppItem item) {
        // The local lists change only if the manager reports that it removed at least one entry.
        if (gameManager.removeGame(item) > 0) {
            games.remove(item);
            initialGames.remove(item);
            // The height is recomputed before the adapter is notified, because the row count may
            // have dropped.
            fitGridHeight(gridView);
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            updateCount();
        }
    }

    /**
     * Synchronized on the holder. It acts only when the manager confirms the uninstall, then
     * reports and removes pendingGame, so pendingGame must still be set when it is called, as it
     * is in refresh.
     */
    private synchronized void boostGame(AppItem item) {
        if (gameManager.onGameUninstalled(item)) {
            UiAnalyticsReporter.reportGameUninstall(context, pendingGame.getName(), pendingGame.getPackageName());
            removeGame(pendingGame);
        }
    }

    void onGameClick(View view, AppItem item) {
        UiAnalyticsReporter.reportGameBoost(context, item.getName(), item.getPackageName());
        // Known games launch at once; a new game first plays the boost animation, whose dialog
        // launches it on dismiss.
        if (!item.isNew()) {
            launchGame(item);
        } else {
            ImageView iconImg = view.findViewById(R.id.list_item_game_icon);
            int[] loc = new int[2];
            // The icon's window position tells the dialog where to draw its animated icon.
            iconImg.getLocationInWindow(loc);

            GameBoostAnimDialog dialog = new GameBoostAnimDialog(this, loc, item);
            // The context must be a BaseMediaActivity to reach its fragment manager.
            dialog.show(((BaseMediaActivity)context).getSupportFragmentManager(), "GameBoostViewHolder.showSingleBoostAnim");
        }
    }

    void launchGame(AppItem item) {
        // Every launch first queues a clean of that one game.
        cleanGame(item);

        // Launching a new game makes it known: its new flag is cleared, it is added to
        // initialGames once, and the count is updated.
        if (item.isNew()) {
            item.setNew(false);
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            if (!initialGames.contains(item))
                initialGames.add(item);

            updateCount();
        }

        Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
        // A package with no launch intent is still cleaned and marked, but not started.
        if (startIntent == null) {
            return;
        }
        // The launch intent always starts the game in a new task.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void cleanAll() {
        // The toast is shown as soon as GameCleanCache.clean returns.
        GameCleanCache.clean(context, games);
        Toast.makeText(context, context.getString(2131558740), Toast.LENGTH_SHORT).show();
    }

    private void cleanGame(AppItem item) {
        List<AppItem> samples = new ArrayList<>();
        samples.add(item);

        cleanGames(samples);
    }

    private void cleanGames(List<AppItem> items) {
        // Each clean is a CleanGameItemsTask run through TaskScheduler.
        TaskScheduler.run(new CleanGameItemsTask(this, items));
    }
}
