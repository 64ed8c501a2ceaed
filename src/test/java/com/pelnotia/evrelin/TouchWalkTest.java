/*
 * Walks the app with Robolectric from the launcher intent by touch alone, after the support
 * classes seed junk files, installed apps and running processes. Every step goes through touch,
 * which checks the control's size, bounds, contrast and that it is what a tap at its centre
 * reaches, then sends a down/up pair and draws ten frames. open, openFrom and start then check
 * that the intent the touched activity queued names the expected class, and build that activity
 * from it. The main field holds the launcher screen that open touches from, so it must be set
 * before open is called.
 */
package com.pelnotia.evrelin;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.invite.InviteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameAddActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameBoostActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.UserSettingsActivity;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app on a 360 x 740 dp phone, followed from the launcher by touch: each control it touches
 * must have a size, lie on the screen, stand out from what is behind it, and take the touch
 * itself; each touch must open what the control opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest {

    /**
     * Set at the start of the test; open reads it, so open must not run before that.
     */
    private Activity main;

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsReachedByTouch() throws Exception {
        // reset clears earlier state before the seeding, so each screen reached later has rows to
        // show.
        JunkTestSupport.reset();
        JunkTestSupport.install("com.example.app", "Example");
        JunkTestSupport.write("Android/data/com.example.app/cache/c.tmp", 20000);
        BoostTestSupport.install("com.example.racer", "Racer", true);
        BoostTestSupport.setRunning("com.example.app", "com.example.racer");
        Application app = RuntimeEnvironment.getApplication();
        // Built with the launcher action and category as the home screen would send them; setup
        // runs create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())).setup().get();
        settle(3000);

        // Touching start must hide flash_view at once; the settle that follows lets the main
        // screen finish its own startup.
        touch(main, main.findViewById(R.id.start_button));
        assertEquals(View.GONE, main.findViewById(R.id.flash_view).getVisibility());
        settle(3000);

        Activity clean = open(R.id.btn_clean, DiskCleanActivity.class);
        settle(3000);
        touch(clean, clean.findViewById(R.id.footer_btn));
        // The completion screen is only checked as started here, not built.
        assertStarted(clean, CompleteActivity.class);
        Activity memory = open(R.id.diskView, MemoryCleanActivity.class);
        touch(memory, memory.findViewById(R.id.sort_btn));
        // Built so that its back button can be touched; that touch must leave it finishing.
        Activity result = start(memory, CompleteActivity.class);
        touch(result, result.findViewById(R.id.return_view));
        assertTrue(result.isFinishing());
        open(R.id.memoryView, BatterySaverActivity.class);

        Activity apps = open(R.id.appManageView, AppManageActivity.class);
        touch(apps, apps.findViewById(R.id.activity_app_manage_tab_apk_manage));
        touch(apps, apps.findViewById(R.id.activity_app_manage_tab_app_uninstall));
        touch(apps, apps.findViewById(R.id.fragment_app_uninstall_sort_bt));
        // The sort button opens a popup, taken as the latest the application shadow recorded; its
        // controls are checked against the popup's root view, and choosing date sort must close
        // it.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(sort.getContentView().getRootView(), sort.getContentView().findViewById(R.id.menu_app_sort_date));
        assertTrue(!sort.isShowing());

        touch(main, main.findViewById(R.id.img_remove_ads));
        Dialog removeAds = null;
        // The remove-ads dialog is found by type among all shown dialogs, keeping the last match;
        // if none matches, removeAds stays null and the next touch ends the test with
        // NullPointerException.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            removeAds = shown instanceof DialogRemoveAds ? shown : removeAds;
        }
        touch(removeAds.getWindow().getDecorView(), removeAds.findViewById(R.id.btn_cancel));
        assertTrue(!removeAds.isShowing());

        // Rows are matched by index: row i of navi_list must open drawerScreens[i], so reordering
        // either side breaks the walk.
        List<Class<? extends Activity>> drawerScreens = Arrays.asList(GameBoostActivity.class, FileManageActivity.class, AppManageActivity.class,
                InviteActivity.class, DeviceInfoActivity.class, UserSettingsActivity.class);
        for (int item = 0; item < drawerScreens.size(); item++) {
            // The menu button is touched before each row, because touch fails on a row that is not
            // shown.
            touch(main, main.findViewById(R.id.main_button));
            ViewGroup rows = main.findViewById(R.id.navi_list);
            Activity screen = openFrom(main, rows.getChildAt(item), drawerScreens.get(item));
            if (screen instanceof GameBoostActivity) {
                ViewGroup games = screen.findViewById(R.id.boost_game_grid_view);
                // The last cell of the game grid must open GameAddActivity.
                openFrom(screen, games.getChildAt(games.getChildCount() - 1).findViewById(R.id.game_boost_list_item_text), GameAddActivity.class);
            } else if (screen instanceof DeviceInfoActivity) {
                openFrom(screen, screen.findViewById(R.id.device_button), MemoryCleanActivity.class);
            }
            touch(screen, screen.findViewById(R.id.return_view));
        }
        touch(main, main.findViewById(R.id.main_button));
        // The notification entry is in the same drawer but is found by id, not by row index.
        openFrom(main, main.findViewById(R.id.navigation_item_notification), MessageActivity.class);
    }

    /** Touches a control of the main screen and opens the screen it starts. */
    private Activity open(int control, Class<? extends Activity> screen) {
        return openFrom(main, main.findViewById(control), screen);
    }

    private Activity openFrom(Activity from, View control, Class<? extends Activity> screen) {
        // Touch first, then assert and build; start takes the intent off the queue, so the next
        // assertStarted on the same activity sees the next intent.
        touch(from, control);
        return start(from, screen);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        settle(500);
        // peek leaves the intent queued, so start can still take it.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static Activity start(Activity from, Class<? extends Activity> screen) {
        assertStarted(from, screen);
        // getNextStartedActivity removes the intent from the queue, and the new screen is built
        // from it with setup.
        Activity opened = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(1000);
        return opened;
    }

    private static void touch(Activity activity, View control) {
        // An activity's controls are checked against its decor view.
        touch(activity.getWindow().getDecorView(), control);
    }

    /**
     * Checks the control in its window (an activity's, a dialog's or a popup's, which the window
     * manager keeps on the screen) and touches its middle: it must have a size, lie whole in its
     * window, which fits the 360 x 740 dp screen, show something that stands out from its
     * background, and be the view, or inside the view, that the touch reaches.
     */
    private static void touch(View window, View control) {
        // The resource entry name labels failures; a control with no id makes getResourceEntryName
        // throw.
        String name = control.getResources().getResourceEntryName(control.getId());
        int width = control.getWidth();
        int height = control.getHeight();
        // isShown also needs every ancestor to be visible and attached to a window.
        assertTrue(name + " is " + width + " x " + height + " px", width > 0 && height > 0 && control.isShown());
        int[] inWindow = new int[2];
        control.getLocationInWindow(inWindow);
        // Window and control sizes are in pixels here, compared with the dp figures of the
        // configured screen.
        assertTrue(name + " at " + inWindow[0] + "," + inWindow[1] + " lies off the screen", window.getWidth() <= 360
                && window.getHeight() <= 740 && inWindow[0] >= 0 && inWindow[1] >= 0
                && inWindow[0] + width <= window.getWidth() && inWindow[1] + height <= window.getHeight());
        // Under native graphics mode the whole window is really drawn, so contrast measures pixels
        // and not view properties.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // Threshold 64 of 255 grey levels: white text (grey 255) on a #2196F3 button (grey
        // (33*3+150*6+243)/10 = 124) gives 131 and passes; a plain one-colour area gives 0 and
        // fails.
        assertTrue(name + " does not stand out from its background", contrast(shot, inWindow[0], inWindow[1], width, height) >= 64);
        // Centre of the control: one at 20,100 sized 80 x 40 is touched at 60,120.
        float x = inWindow[0] + width / 2f;
        float y = inWindow[1] + height / 2f;
        // Climbs from the deepest view under the point through its parents; reached becomes
        // control only when control is that view or an ancestor of it, so a view drawn over it
        // fails.
        View reached = window;
        for (View inner = hit(window, x, y); inner != null; inner = inner.getParent() instanceof View ? (View) inner.getParent() : null) {
            if (inner == control) {
                reached = control;
            }
        }
        assertEquals(name + " is covered", control, reached);
        long now = SystemClock.uptimeMillis();
        // Down and up share one point 50 ms apart, so the view gets a tap, not a drag or a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The frames drawn afterwards let draw-driven effects of the tap finish before the next
        // check.
        run(window);
    }

    /** Lets a second of app time pass, drawing a frame each step, so that slides and scrolls move on. */
    private static void run(View window) {
        for (int frame = 0; frame < 10; frame++) {
            settle(100);
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The topmost shown view under the point, in window coordinates. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top; the first
            // visible one containing the point wins and the search goes down into it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                // Bounds are half-open, so a point on a right or bottom edge belongs to the next
                // view.
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
                        && y >= at[1] && y < at[1] + child.getHeight()) {
                    return hit(child, x, y);
                }
            }
        }
        // Reached for a leaf, or for a group with no visible child under the point.
        return view;
    }

    /** How far, in grey levels, the farthest pixel of the area lies from its commonest colour. */
    private static int contrast(Bitmap shot, int left, int top, int width, int height) {
        Map<Integer, Integer> counts = new HashMap<>();
        // background tracks the colour with the highest count so far; a colour must pass it
        // strictly to take over, so ties keep the earlier colour.
        int background = 0;
        for (int x = left; x < left + width; x++) {
            for (int y = top; y < top + height; y++) {
                int pixel = shot.getPixel(x, y);
                counts.merge(pixel, 1, Integer::sum);
                if (counts.get(pixel) > counts.getOrDefault(background, 0)) {
                    background = pixel;
                }
            }
        }
        int farthest = 0;
        // Every distinct colour is compared, so even one far pixel lifts the result: 90 white
        // pixels and 10 black ones give background white (grey 255) and result 255.
        for (int pixel : counts.keySet()) {
            farthest = Math.max(farthest, Math.abs(grey(pixel) - grey(background)));
        }
        return farthest;
    }

    private static int grey(int pixel) {
        // Integer weights 3:6:1 for red, green and blue: pure red gives 76, pure green 153, pure
        // blue 25.
        return (Color.red(pixel) * 3 + Color.green(pixel) * 6 + Color.blue(pixel)) / 10;
    }
}
