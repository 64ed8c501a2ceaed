/*
 * Shows the result screen after a clean, boost or battery action. onCreate reads the sizes, save
 * figures, app name and page type from the launching intent and picks the header title from the
 * page type. It then adds an ad fragment and a result fragment into two containers. The ad
 * fragment gets this activity as its ResultPageListener, and its showResultPage call either hands
 * off to a ShareIt or battery callback or slides the result container into view. The back key and
 * the header back button both go through dismissResultCard, which either reveals the result
 * container or finishes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.complete;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.pelnotia.evrelin.Action;
import com.pelnotia.evrelin.R;
import com.pelnotia.evrelin.dialog.DialogRemoveAds;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatsTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ShareItAdCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BatteryAdCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultAnimationCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultAdFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultPageListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InterstitialAdHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthPrompt;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageLoader2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppContext;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import androidx.fragment.app.FragmentManager;

public class CompleteActivity extends BaseActivity2 implements ResultPageListener{
	private FragmentManager fragmentManager;
	private String pageType;
	private AdHolder resultCard;

	private long cleanSize = 0;
	private long scanSize = 0;
	private String savePercent,saveTime,appName;

	/**
	 * Static accessors give other classes that hold this activity its private page type, app name
	 * and header; showTitle, updateTitle and applyTitle all make the same call.
	 */
	public static String getPageType(CompleteActivity activity) {
		return activity.pageType;
	}

	public static void showTitle(CompleteActivity activity, int titleRes) {
		activity.setHeaderTitle(titleRes);
	}

	public static void changeTitleText(CompleteActivity activity, String title) {
		activity.setHeaderTitleText(title);
	}

	public static String getAppName(CompleteActivity activity) {
		return activity.appName;
	}

	public static void updateTitle(CompleteActivity activity, int titleRes) {
		activity.setHeaderTitle(titleRes);
	}

	public static View getHeader(CompleteActivity activity) {
		return activity.getHeaderView();
	}

	public static void applyTitle(CompleteActivity activity, int titleRes) {
		activity.setHeaderTitle(titleRes);
	}

	public static View findHeader(CompleteActivity activity) {
		return activity.getHeaderView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The hardware-acceleration window flag only exists from API 11, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // hardware acceleration
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

		setContentView(R.layout.junk_result_page);
		
		Action.setBanner(this);
		Action.setNativeBanner(this);

		getHeaderActionView().setVisibility(View.GONE);

		getHeaderView().setBackgroundColor(getResources().getColor(R.color.global_bg_color));
		setHeaderBackground((Drawable)null);

		Intent intent = getIntent();
		// pageType may be null if the extra is missing; every check on it is null-safe.
		pageType = intent.getStringExtra("feedPageType");
		// Both sizes default to 0 when the extra is absent, so the fragments and reports then see
		// a zero-byte result.
		cleanSize = intent.getLongExtra("cleanSize", 0);
		scanSize = intent.getLongExtra("scanSize", 0);
		savePercent = intent.getStringExtra("save_percent");
		saveTime = intent.getStringExtra("save_time");
		appName = intent.getStringExtra("app_name");


		// String literals are compared against pageType, and any page type not listed falls
		// through to the generic result header.
		if ("battery_result_page_1738".equals(pageType)) {
			setHeaderTitle(R.string.junk_item_name_power_saver);

		} else if ("memory_result_page_1738".equals(pageType)) {
			setHeaderTitle(R.string.result_menu_ram_booster);

		} else if ("app_cleaner_result_page_1738".equals(pageType)) {
			setHeaderTitle(R.string.app_cleaner);

		} else {
			setHeaderTitle(R.string.phonemaster_result_page_header);
		}
		fragmentManager = getSupportFragmentManager();



		// The fragment manager restores fragments after recreation, so a fragment is added only
		// when its container is empty; otherwise a second copy would be stacked on the restored
		// one.
		if (fragmentManager.findFragmentById(R.id.create_switch_track_switchkeyline_trace_container_large) == null) {
			Fragment ad = ResultAdFragment.newInstance(cleanSize, pageType);
			fragmentManager.beginTransaction()
            .add(R.id.create_switch_track_switchkeyline_trace_container_large, ad)
            .commit();
			((ResultAdFragment)ad).setResultPageListener(this);
		}



		if(fragmentManager.findFragmentById(R.id.create_shortcut_keyline_thumb) == null){
            Fragment fragment = ResultFragment.newInstance(
			pageType, 
			cleanSize,
			scanSize,
            savePercent,
            saveTime,
            appName);
			fragmentManager.beginTransaction()
				.add(R.id.create_shortcut_keyline_thumb, fragment)
				.commit();
        }
        // The pending flag is a one-shot: the first result page to see it clears it and marks the
        // result as done.
        if(CleanPrefs.isResultPending()){
            CleanPrefs.setResultPending(false);
            CleanPrefs.setResultDone(true);
        }

		UiAnalyticsReporter.reportCompletePage(this, cleanSize, pageType);
		
		StatsTracker.recordResultPage(this, cleanSize, pageType);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, so the system never finishes the activity on its own;
		// dismissResultCard decides between revealing the result and finishing.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dismissResultCard();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onHeaderBack() {
		dismissResultCard();
	}

	/**
	 * When a result card with a loaded ad is held, the first back reveals the result container and
	 * clears the card, so the next back reaches finish().
	 */
	private void dismissResultCard(){
			if(resultCard != null && resultCard.getAd() != null){
			Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.junk_result_in);
			findViewById(R.id.create_shortcut_keyline_thumb).setAnimation(outAnimation);
			outAnimation.startNow();
			findViewById(R.id.create_shortcut_keyline_thumb).setVisibility(View.VISIBLE);
			resultCard = null;
			}else{
				finish();
			}
	}
	
	@Override
	public void onDestroy() {
		// The shared image loader and interstitial helper are released and reset before the
		// activity itself is torn down.
		ImageLoader2.getInstance().release();
		InterstitialAdHelper.getInstance().reset();
		super.onDestroy();
		DialogRemoveAds.onDestroyRemoveAds();
	}

	
	/**
	 * Called through ResultPageListener. The interstitial is requested first; the remote flags
	 * below default to true, so without stored values the result animation runs.
	 */
	@Override
	public void showResultPage() {
		// show interstitial ad first
        InterstitialAdHelper.getInstance().showAd(getApplicationContext());


		// 当前是shareit下跳转 判断是否满足展示广告的条件 默认是展示广告的
		if (isShareItPortal(EntrySource.fromIntent(getIntent()))
				&& !AdPrefs.getBoolean(AppContext.get(), "show_result_ad_when_from_shareit", true)) {
			// The callback is posted and the method returns, so the slide-in animation below does
			// not run for this entry.
			TaskScheduler.post(new ShareItAdCallback(this));
			return;
		}
		// Each flag only applies to its own page type: the battery flag is read only for the
		// battery page and the memory flag only for the memory page.
		if (("battery_result_page_1738".equals(pageType)
				&& !AdPrefs.getBoolean(AppContext.get(),"show_result_ad_when_from_battery", true))
				|| ("memory_result_page_1738".equals(pageType)
				&& !AdPrefs.getBoolean(AppContext.get(),"show_result_ad_when_from_memory", true))) {
			// 判断来自电池或者ram的广告展示控制
			TaskScheduler.post(new BatteryAdCallback(this));
			return;
		}
		// Default path: the result container is animated in and made visible, then the animation
		// and its duration are handed to the scheduler.
		Animation inAnima = AnimationUtils.loadAnimation(this, R.anim.junk_result_in);
			findViewById(R.id.create_shortcut_keyline_thumb).setAnimation(inAnima);
			inAnima.startNow();
			findViewById(R.id.create_shortcut_keyline_thumb).setVisibility(View.VISIBLE);


		TaskScheduler.schedule(new ResultAnimationCallback(this, inAnima), 0,
				inAnima.getDuration());
	}

	// 判断当前是否是shareit下跳转
	private boolean isShareItPortal(EntrySource portalType) {
		// Entry sources are matched by prefix on their string form; only non-matching sources are
		// logged.
		if (portalType.toString().startsWith("clean_fm_shareit_")) {
			return true;
		}
		Logger.debug("CompleteActivity", "portalType=" + portalType.toString());
		return false;
	}

	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// Request code 257 with an OK result and data passes the returned Uri to AuthPrompt; super
		// and the ad-removal handler still run for every request.
		if (requestCode == 257 && resultCode == Activity.RESULT_OK
				&& resultData != null) {
			AuthPrompt.processUri(this,resultData.getData());
		}
        super.onActivityResult(requestCode, resultCode, resultData);
		Action.onActivityResultRemoveAds(requestCode, resultCode, resultData);
	}

	@Override
	public void onTitleAction() {
		
	}

}
