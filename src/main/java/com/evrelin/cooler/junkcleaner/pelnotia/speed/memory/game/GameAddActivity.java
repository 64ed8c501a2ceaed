/*
 * Lists installed apps that can still be added to game boost. initViews reads the already-added
 * AppItems from the "list" Serializable extra, then loadInstalledApps builds installedItems from
 * the package manager. It skips system apps, apps already in that extra, and this app itself. The
 * list is fully built before a GameAddAdapter is set on the ListView, and the static methods
 * expose both lists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameAddAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏加速添加应用页面
 */
public class GameAddActivity extends BaseActivity2 {
	private ListView appListView;

	/**
	 * Comes from the "list" extra; a missing extras bundle or list makes initViews or the loop in
	 * loadInstalledApps throw a NullPointerException.
	 */
	private ArrayList<AppItem> excludedItems;
	private List<AppItem> installedItems;

	public GameAddActivity() {
	}

	/**
	 * Returns the installed items.
	 */
	public static List getInstalledItems(GameAddActivity activity) {
		return activity.installedItems;
	}

	/**
	 * Returns the excluded items.
	 */
	public static ArrayList getExcludedItems(GameAddActivity activity) {
		return activity.excludedItems;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.pelnotia.evrelin.R.layout.activity_game_add);
		initViews();
	}

	private void initViews() {
		setHeaderTitle(com.pelnotia.evrelin.R.string.game_add_title);
		getHeaderButton().setVisibility(View.GONE);
		appListView = (ListView) findViewById(com.pelnotia.evrelin.R.id.list_add_app);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		excludedItems = (ArrayList<AppItem>) bundle
				.getSerializable("list");
		loadInstalledApps();
	}

	/**
	 * 加载手机上安装的APP(排除系统应用、本应用和已添加在游戏加速上的)
	 */
	private void loadInstalledApps() {
		// Example: if A and B are already added and the non-system installs are A, C and this app,
		// only C ends up in installedItems.
		List<String> excludedPkgs = new ArrayList<String>();
		for (AppItem item : excludedItems) {
			excludedPkgs.add(item.getPackageName());
		}
		installedItems = new ArrayList<AppItem>();
		List<ApplicationInfo> packageInfos = getPackageManager()
				.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo packageInfo : packageInfos) {
			// Tests the FLAG_SYSTEM bit of the flags mask, so any app that has the bit set is
			// dropped.
			if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				//排除系统应用
				continue;
			}
			String pkgName = packageInfo.packageName;
			if (excludedPkgs.contains(pkgName)) {
				//排除已添加的游戏应用
				continue;
			}
			if (getPackageName().equals(pkgName)) {
				//排除当前APP
				continue;
			}
			// loadLabel gives the name the user sees, not the package name.
			String appTitle = packageInfo.loadLabel(getPackageManager())
					.toString();
			AppItem item = new AppItem();
			item.setPackageName(packageInfo.packageName);
			item.setTitle(appTitle);
			// Every new item starts with status 0.
			item.setStatus(0);
			installedItems.add(item);
		}
		appListView.setAdapter(new GameAddAdapter(GameAddActivity.this));

	}

	@Override
	public void onHeaderBack() {
		GameAddActivity.this.finish();
	}

	@Override
	public void onTitleAction() {
	}
}
