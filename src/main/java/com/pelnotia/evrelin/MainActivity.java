/*
 * onCreate records the start time and wires up the splash, feed and drawer, then asks Action for
 * the banner and the remove-ads and more-apps dialogs. The feed follows the activity's lifecycle
 * through resume, pause and release. The static instance lets other screens reach the launcher
 * while it is alive. Permission and activity results are passed on to PermissionsManager and
 * Action, so that permission prompts and purchases started from here can complete.
 */
package com.pelnotia.evrelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseMediaActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AlarmProviderFactory;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PermissionsManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.navigation.NavigationView;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;

/**
 * The launcher. It shows the splash (FlashView) over the main screen: on the first start the
 * splash waits for the user's consent, later it shows for its delay only; when it is done the
 * splash is hidden. Under it, in a drawer layout, the main feed (home card first) and the drawer
 * (NavigationView); Back closes the drawer, then scrolls the feed to the top, then offers the exit
 * dialog.
 */
public class MainActivity extends BaseMediaActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so
     * destroying an older launcher keeps a newer launcher's instance.
     */
    private static MainActivity instance;
    private FlashView flashView;
    private DrawerLayout drawer;
    private MainFeedView feedView;

    /** The launcher while it is alive, else null. */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Recorded on every creation of the launcher, before any view is built.
        CleanPrefs.setLastStartTime(System.currentTimeMillis());
        setContentView(R.layout.activity_main);
        flashView = findViewById(R.id.flash_view);
        // The callback hides the splash whatever canToApp value it reports.
        flashView.setFlashCallback((view, canToApp) -> flashView.setVisibility(View.GONE));
        // The callback is set first, so it is already in place when load runs.
        flashView.load();

        drawer = findViewById(R.id.drawer_view);
        feedView = findViewById(R.id.main_feed_view);
        feedView.initViews();
        View topBar = findViewById(R.id.main_top_bar);
        // The feed receives the entry source read from the launching intent and a callback that
        // sets the top bar's background colour.
        feedView.init(EntrySource.fromIntent(getIntent()), topBar::setBackgroundColor);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.init();
        // Choosing a drawer item closes the drawer. The menu button below opens it from the start
        // edge.
        navigationView.setOnNaviItemClickCallback(() -> drawer.closeDrawer(GravityCompat.START));
        findViewById(R.id.main_button).setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        Action.setBanner(this);
        Action.showDialogRemoveAds(this);
        Action.showDialogMoreApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        feedView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep the default handling. Back is always consumed below.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!feedView.onKeyDown(keyCode, event)) {
            Action.showDialogExitApp(this);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to Action, whatever its request code.
        Action.onActivityResultRemoveAds(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The feed and the billing process are released before the superclass teardown.
        feedView.release();
        DialogRemoveAds.onDestroyRemoveAds();
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /** Leaves the given screen for the launcher. */
    public void ignoreActivity(Activity activity) {
        // REORDER_TO_FRONT brings an existing launcher forward instead of creating a new one, and
        // then the calling screen finishes.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        activity.finish();
    }

    /** Starts the periodic checks behind the notifications (the job or alarm of AlarmProviderFactory). */
    public void AlarmNotifi() {
        AlarmProviderFactory.getProvider().updateAlarm(true);
    }
}
