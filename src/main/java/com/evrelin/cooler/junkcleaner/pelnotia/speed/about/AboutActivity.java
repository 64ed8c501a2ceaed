/*
 * On create, the screen sets the header, loads the icon from the application info and formats the
 * versionName from PackageManager into the version line. The header back button closes the screen,
 * and the title action does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

/**
 * The about screen: the app's icon, name and installed version.
 */
public class AboutActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setHeaderTitle(R.string.about_title);
        // The header's action button is hidden, and onTitleAction below is left empty.
        getHeaderButton().setVisibility(android.view.View.GONE);
        ((ImageView) findViewById(R.id.app_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        // Starts empty, so the version line still formats when the lookup throws.
        String version = "";
        try {
            // Flags 0 ask only for the basic PackageInfo, which is enough for versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((TextView) findViewById(R.id.cleanit_version)).setText(getString(R.string.about_version, version));
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void onTitleAction() {
    }
}
