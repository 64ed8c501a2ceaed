/*
 * Keeps three controls in step with NotificationPrefs. The enable switch writes its preference and
 * rebuilds the notification here, while the torch switch and the style row hand their clicks to
 * listener classes that receive the activity. refreshViews rereads every preference into the
 * controls, at start and after the enable switch changes. switchTorch drives the camera flash and
 * records success in the same preferences.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.notification;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.QuickMenuSwitchListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StyleToggleClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.SlipButton;

/**
 * Settings of the quick-tool menu notification: whether it shows, the flashlight switch (its
 * highlighted button) and the six- or twelve-button style. Each change rebuilds the menu.
 */
public class QuickNotificationMenuActivity extends BaseActivity2 {
    private SlipButton menuSwitch;
    private SlipButton torchSwitch;
    private TextView styleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_notification_menu);
        setHeaderTitle(R.string.quick_menu_settings_title);
        getHeaderButton().setVisibility(android.view.View.GONE);

        menuSwitch = findViewById(R.id.quick_menu_enable_switch);
        torchSwitch = findViewById(R.id.quick_menu_torch_switch);
        styleState = findViewById(R.id.quick_menu_style_state);
        // The preference is stored first, so refreshViews at the end reads back the new value.
        menuSwitch.setOnSwitchListener((sb, checked) -> {
            NotificationPrefs.setMenuEnabled(this, checked);
            UiAnalyticsReporter.reportNotificationQuickMenuShow(this, checked);
            NotificationHelper.showMenuNotification(this);
            refreshViews(this);
        });
        torchSwitch.setOnSwitchListener(new QuickMenuSwitchListener(this));
        findViewById(R.id.quick_menu_style_row).setOnClickListener(new StyleToggleClickListener(this));
        // The initial state comes from the stored preferences, not from the layout.
        refreshViews(this);
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void onTitleAction() {
    }

    public static SlipButton getSwitchButton(QuickNotificationMenuActivity activity) {
        return activity.torchSwitch;
    }

    /** Switches the flashlight; the switch shows on only when the flashlight really went on. */
    public static void setChecked(QuickNotificationMenuActivity activity, boolean checked) {
        boolean switched = switchTorch(activity, checked);
        // The switch is off whenever checked is false. When checked is true but there is no camera
        // with a flash, or the version is below M, the switch falls back to off.
        activity.torchSwitch.setChecked(checked && switched);
    }

    public static boolean isMenuEnabled(QuickNotificationMenuActivity activity) {
        return NotificationPrefs.isMenuEnabled(activity);
    }

    public static void refreshViews(QuickNotificationMenuActivity activity) {
        activity.menuSwitch.setChecked(NotificationPrefs.isMenuEnabled(activity));
        // This shows the stored value that switchTorch writes only on success, so a failed switch
        // leaves the previous value in place.
        activity.torchSwitch.setChecked(NotificationPrefs.isMenuChecked(activity));
        activity.styleState.setText(NotificationPrefs.isFullMenuStyle(activity)
                ? R.string.quick_menu_style_full : R.string.quick_menu_style_short);
    }

    /**
     * Turns the torch of the first camera with a flash on or off and stores the state as the
     * menu's checked button. Returns false when there is no such camera or it refuses.
     */
    public static boolean switchTorch(Context context, boolean on) {
        // CameraManager.setTorchMode exists only from API 23, so older versions report failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera with a flash is used; the loop stops there whether or not
            // others exist.
            for (String cameraId : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // The characteristic may be null, which counts as no flash.
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(cameraId, on);
                    // The state is stored only after setTorchMode returned without throwing.
                    NotificationPrefs.setMenuChecked(context, on);
                    return true;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Logger.e("QuickNotificationMenu", e.toString());
        }
        return false;
    }
}
