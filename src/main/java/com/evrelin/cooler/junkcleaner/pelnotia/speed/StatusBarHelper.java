/*
 * setColor and setTranslucent only call the longer-named methods. The colour path changes window
 * flags; the translucent path changes decor view flags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window, or lets the content draw under it.
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Window.setStatusBarColor takes effect only when the window draws the system bar
        // backgrounds, so that flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucentStatus(Activity activity) {
        // LAYOUT_FULLSCREEN lays the content out behind the status bar, and LAYOUT_STABLE keeps
        // the insets steady as bars show or hide. The call replaces any flags set earlier on the
        // decor view.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The view the window draws the status bar colour on, or null before it is laid out. */
    public static View getStatusBarView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.statusBarBackground);
    }

    public static void setColor(Activity activity, int color) { setStatusBarColor(activity, color); }

    public static void setTranslucent(Activity activity) { setTranslucentStatus(activity); }
}
