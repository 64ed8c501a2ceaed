package com.pelnotia.evrelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseMediaActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

/**
 * The launcher. It shows the splash (FlashView) over the main screen: on the first start the
 * splash waits for the user's consent, later it shows for its delay only; when it is done the
 * splash is hidden.
 */
public class MainActivity extends BaseMediaActivity {
    private static MainActivity instance;
    private FlashView flashView;

    /** The launcher while it is alive, else null. */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CleanPrefs.setLastStartTime(System.currentTimeMillis());
        setContentView(R.layout.activity_main);
        flashView = findViewById(R.id.flash_view);
        flashView.setFlashCallback((view, canToApp) -> flashView.setVisibility(View.GONE));
        flashView.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /** Leaves the given screen for the launcher. */
    public void ignoreActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        activity.finish();
    }
}
