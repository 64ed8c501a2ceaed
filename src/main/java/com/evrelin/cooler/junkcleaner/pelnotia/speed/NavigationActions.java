/*
 * Turns a tapped NavigationItem into an action. navigateTo either makes a direct call (APK clean,
 * app lock, feedback, grade dialog) or builds an Intent that startActivitySafely launches.
 * handleNavigation then reports the item id as a MainAction event.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.AboutActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.invite.InviteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.lock.LockitEntryActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.DeviceInfoActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameBoostActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.settings.UserSettingsActivity;

public class NavigationActions {
    /**
     * 处理导航项被点击后应该启动的操作
     *
     * @param context 上下文
     * @param item    选中的项目
     */
    public static void handleNavigation(Context context, NavigationItem item) {
        // A null context or item ends the call before any navigation or stats.
        if (context == null || item == null) {
            return;
        }
        navigateTo(context, item.getActionType());
        Stats.reportEvent(context, "MainAction", item.getId());
    }

    private static void navigateTo(Context context, int actionType) {
        // Stays null for types that act directly or match no case, so no activity is launched for
        // them; an unknown type does nothing at all.
        Intent intent = null;
        switch (actionType) {
            case NavigationItem.ACTION_TYPE_CLEAN_APK:
                CleanPrefs.setApkCleanNew(false);
                ApkCleanLauncher.start(context, "clean_navigation");
                break;
            case NavigationItem.ACTION_TYPE_CLEAN_APP_LOCK:
                //启动app锁界面
                LockitEntryActivity.start(context, "com.talnero.lockit.action.VIEW_LOCKED_APP", "lockit_fm_cleanit_navigation", null);
                break;
            case NavigationItem.ACTION_TYPE_CLEAN_APP_MANAGE:
                //启动app管理界面
                intent = new Intent(context, AppManageActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_ONE_PHONE_PROVIDER:
                intent = new Intent(context, InviteActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_GAME_BOOST:
                //Game boost. 游戏加速
                intent = new Intent(context, GameBoostActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_CLEAN_FILE_MANAGE:
                //启动大文件管理界面
                intent = new Intent(context, FileManageActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_CLEAN_PHONE_ANALYSE:
                //进入手机分析页面
                intent = new Intent(context, DeviceInfoActivity.class);
                break;
        }
        // The second switch covers settings, about, feedback and grade. No value appears in both
        // switches, so at most one branch runs per call.
        switch (actionType) {
            case NavigationItem.ACTION_TYPE_SETTINGS:
                intent = new Intent(context, UserSettingsActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_ABOUT:
                intent = new Intent(context, AboutActivity.class);
                break;
            case NavigationItem.ACTION_TYPE_FEEDBACK:
                MailUtils.sendFeedback(context);
                break;
            case NavigationItem.ACTION_TYPE_GRADE:
                NavigationActions.showGradeDialog(context);
                break;
        }

        if (intent != null) {
            // Passing an empty fromRef skips the page report inside startActivitySafely.
            startActivitySafely(context, intent, "");
        }
    }

    /**
     * An ActivityNotFoundException is swallowed, so a missing activity leaves the user where they
     * are. The page report runs only for a non-empty fromRef, whether or not the launch succeeded.
     */
    private static void startActivitySafely(Context context, Intent intent, String fromRef) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        if (DensityUtils.isNotEmpty(fromRef)) {
            Stats.reportPage(context, fromRef);
        }
    }

    private static void showGradeDialog(Context ctx) {
        GradeDialog dialog = new GradeDialog();
        dialog.setListener(new GradeDialogListener(ctx));
        // ctx must be a BaseMediaActivity, whose support fragment manager hosts the dialog; any
        // other Context throws ClassCastException.
        dialog.show(((BaseMediaActivity) ctx).getSupportFragmentManager(), "grade");

    }
}
