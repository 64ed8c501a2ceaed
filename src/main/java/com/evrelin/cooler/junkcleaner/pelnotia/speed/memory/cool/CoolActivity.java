/*
 * Runs a cooling screen. onCreate reads the "temperature_type" extra, paints the background and
 * status bar red-orange, and puts a CoolingFragment in the back container, wired to a callback
 * built in the constructor. The static methods take the activity as an argument so other classes
 * can read or change its private state: the title, the resultShown flag, the result page and the
 * colour animation. showResultFragment fills the front container once, and animateResultIn shows
 * an interstitial and slides that container in. Leaving by the header or the back key goes through
 * exitPage and reports a cancel only while resultShown is false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.cool;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdHolder;
import android.animation.ObjectAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CoolingCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CoolingCallbackImpl;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CoolingFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DelayedAnimationTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EventTracker;
import androidx.fragment.app.FragmentManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InterstitialAdHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SmoothInterpolator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Stats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;

/**
 * 冷却页面
 */
public class CoolActivity extends BaseActivity2 {
	/**
	 * Taken from the "temperature_type" intent extra in onCreate; it is null if the extra is
	 * missing or if read before onCreate.
	 */
	private String temperatureType;
	private View backgroundView;
	private AdHolder adHolder;
	private CoolingFragment coolingFragment;
	private FragmentManager fragmentManager;
	private CoolingCallback fragmentCallback;
	/**
	 * Starts false and changes only through setResultShown; it decides whether leaving the page
	 * counts as a cancel.
	 */
	private boolean resultShown;

	public CoolActivity() {
		resultShown = false;

		// The callback is built here, not in onCreate, so it already exists when onCreate hands it
		// to the cooling fragment.
		fragmentCallback = new CoolingCallbackImpl(this);
	}

	/**
	 * Returns the temperature type.
	 * 
	 * @return The temperature type
	 */
	public static String getTemperatureType(CoolActivity act) {
		return act.temperatureType;
	}

	/**
	 * 设置标题的文本
	 * 
	 * @param text
	 */
	public static void setTitleText(CoolActivity act, String text) {
		act.setHeaderTitleText(text);
	}

	/**
	 * Set the resultShown.
	 * 
	 * @param result
	 *            The resultShown to set.
	 */
	public static boolean setResultShown(CoolActivity act, boolean result) {
		// Returns the value just stored, so a caller can assign and test the flag in one
		// expression.
		act.resultShown = result;
		return act.resultShown;
	}

	/**
	 * 显示结果页面
	 * 
	 * @param temperature
	 */
	public static void showResultPage(CoolActivity act,int temperature) {
		act.showResultFragment(temperature);
	}

	/**
	 * Returns the header view.
	 */
	public static View getContentView(CoolActivity act) {
		// Returns the same header view as getContentRoot.
		return act.getHeaderView();
	}

	/**
	 * Returns the header view.
	 */
	public static View getContentRoot(CoolActivity act) {
		return act.getHeaderView();
	}

	/**
	 * 开始颜色切换动画
	 */
	public static void runColorAnimation(CoolActivity act) {

		act.startColorAnimation();
	}

	@Override
	public void onHeaderBack() {
		exitPage();
		// The cancel event goes out only while no result has been marked shown; after
		// setResultShown(act, true), back just leaves.
		if (!resultShown) {
			Stats.reportPage(CoolActivity.this, "UF_CoolingCancel");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooling);
		// The window is hardware accelerated on HONEYCOMB and later; older versions skip the flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			CoolActivity.this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		temperatureType = getIntent().getStringExtra("temperature_type");
		StatusBarHelper.setStatusBarColor(CoolActivity.this,
				Color.parseColor("#ff4c30"));

		backgroundView = findViewById(R.id.content_root_container);
		backgroundView.setBackgroundColor(Color.parseColor("#ff4c30"));
		fragmentManager = getSupportFragmentManager();

		coolingFragment = new CoolingFragment();
		coolingFragment.setCallback(fragmentCallback);
		// The cooling fragment goes in content_behind, so the result fragment can later cover it
		// from content_front.
		fragmentManager.beginTransaction().replace(R.id.content_behind, coolingFragment)
				.commit();
		EventTracker.logEvent("result_page_1738", 0L, 0, 2);
	}

	/**
	 * 显示结果页
	 */

	public void animateResultIn() {
		// The interstitial is requested before the result animation starts.
		InterstitialAdHelper.getInstance().showAd(
				CoolActivity.this.getApplicationContext());
		Animation resultsPage = AnimationUtils.loadAnimation(
				CoolActivity.this, R.anim.boost_result_in);
		// The animation is attached and started before the container becomes visible, so its first
		// drawn frame is already animated.
		findViewById(R.id.content_front).setAnimation(resultsPage);
		resultsPage.startNow();
		findViewById(R.id.content_front).setVisibility(View.VISIBLE);
		// The follow-up task is timed by the animation's own duration, so it tracks whatever
		// boost_result_in defines.
		TaskScheduler.schedule(new DelayedAnimationTask(CoolActivity.this,
				resultsPage), 0L, resultsPage.getDuration());
	}

	private void showResultFragment(int temperature) {
		// Only the first call adds a ResultFragment; a repeat call with a container already filled
		// does nothing.
		if (fragmentManager.findFragmentById(R.id.content_front) == null) {
			Fragment resuleFragmentCooling = ResultFragment
					.newInstance("cooling_result_page_1738",
							temperature, 0L, "0", "0", "0");
			// From HONEYCOMB on, commitAllowingStateLoss is used so a commit after the state is
			// saved does not throw IllegalStateException; older versions use plain commit.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				fragmentManager.beginTransaction()
						.replace(R.id.content_front, resuleFragmentCooling)
						.commitAllowingStateLoss();
			} else {
				fragmentManager.beginTransaction()
						.replace(R.id.content_front, resuleFragmentCooling)
						.commit();
			}
		}

	}

	/**
	 * 开始动画
	 */
	private void startColorAnimation() {
		// The start colour matches the one set in onCreate, so the fade begins without a visible
		// jump.
		int coolingColor = Color.parseColor("#ff4c30");
		int coolColor = Color.parseColor("#17A3FF");
		ObjectAnimator colorAnimator = ObjectAnimator.ofInt(backgroundView,
				"backgroundColor", new int[] { coolingColor, coolColor });
		// ArgbEvaluator blends each colour channel on its own, whereas the default integer
		// evaluator would step through the packed int and show unrelated colours.
		colorAnimator.setEvaluator(new ArgbEvaluator());
		colorAnimator.setDuration(3000L);
		colorAnimator.setInterpolator(new SmoothInterpolator());
		View statusBar = StatusBarHelper.getStatusBarView(CoolActivity.this);
		// Without a status bar view only the background fades; when there is one, both use the
		// same 3000 ms and interpolator so they stay in step.
		if (statusBar != null) {
			ObjectAnimator animatorSet = ObjectAnimator.ofInt(statusBar,
					"backgroundColor", new int[] { coolingColor, coolColor });
			animatorSet.setEvaluator(new ArgbEvaluator());
			animatorSet.setDuration(3000L);
			animatorSet.setInterpolator(new SmoothInterpolator());
			animatorSet.start();
		}
		colorAnimator.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true), so the base class never finishes the activity by itself;
		// exitPage decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();
			if (!resultShown) {
				Stats.reportPage(CoolActivity.this, "UF_CoolingCancel");
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The interstitial helper is reset once this page is destroyed.
		InterstitialAdHelper.getInstance().reset();
	}

	private void exitPage() {
		// With an ad held, back plays the exit animation on content_front and clears adHolder, so
		// the next back reaches finish(); with no ad, the page finishes at once.
		if (adHolder != null && adHolder.getAd() != null) {
			Animation fragmentExit = AnimationUtils.loadAnimation(
					CoolActivity.this, R.anim.boost_result_out);
			findViewById(R.id.content_front).setAnimation(fragmentExit);
			fragmentExit.startNow();
			findViewById(R.id.content_front).setVisibility(View.VISIBLE);
			adHolder = null;
		} else {
			this.finish();
		}
	}

	@Override
	public void onTitleAction() {

	}
}
