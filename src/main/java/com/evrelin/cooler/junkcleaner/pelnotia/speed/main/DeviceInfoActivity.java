/*
 * Hosts a DeviceInfoFeedView and ties it to the activity's lifecycle. In onCreate the views are
 * set up and the feed is bound with the entry source from the launch intent. Ads stop on pause,
 * the view is released on destroy, and permission results go on to the shared PermissionsManager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.main;

import android.os.Bundle;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PermissionsManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

/**
 * The device-info page: the device card, battery info, the big-files card and the storage cards,
 * as the feed of "device_info_page_1738".
 */
public class DeviceInfoActivity extends BaseActivity2 {

    private DeviceInfoFeedView feedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        setHeaderTitle(R.string.device_info_title);
        feedView = findViewById(R.id.device_info_feed_view);
        feedView.initViews();
        feedView.bindFeed(EntrySource.fromIntent(getIntent()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs after the framework call and hands on the permissions and results but not the
        // request code.
        PermissionsManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the ads are stopped here; the feed itself stays bound.
        feedView.stopAds();
    }

    @Override
    protected void onDestroy() {
        // The view is released before super.onDestroy(), while the activity is still intact.
        feedView.release();
        super.onDestroy();
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    @Override
    public void onTitleAction() {
    }
}
