/*
 * Runs the game boost screen around a GameBoostFeedView. onCreate sets the layout and clears the
 * header drawable. initViews then finds the feed view and sets up the header add button and
 * colours. trackEntrySource reads the EntrySource from the intent and reports "widget" or
 * "memory". The source is passed to the feed view last, which works only because initViews has
 * already assigned feedView. The activity's onResume and onDestroy are passed on to the feed view
 * before the base class runs.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameBoostClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

public class GameBoostActivity extends BaseActivity2 {
	private EntrySource entrySource;
	private GameBoostFeedView feedView;

	public GameBoostActivity() {
	}

	/**
	 * Returns the feedView.
	 */
	public static GameBoostFeedView getFeedView(GameBoostActivity activity) {
		return activity.feedView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_boost);
		setHeaderDrawable((Drawable) null);
		initViews();
		trackEntrySource();
		feedView.setEntrySource(entrySource);
	}

	@Override
	public void onResume() {
		// The null check covers calls where feedView was never found; otherwise the feed resumes
		// before the base class does.
		if (feedView != null) {
			feedView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (feedView != null) {
			feedView.onDestroy();
		}
		super.onDestroy();
	}

	private void initViews() {
		feedView = (GameBoostFeedView) findViewById(R.id.feed_view);
		feedView.initView();
		setHeaderTitle(R.string.game_boost_title);
		getHeaderButton().setVisibility(View.VISIBLE);
		// The header button becomes an add button, and clicks go to a GameBoostClickListener that
		// holds this activity.
		getHeaderButton().setBackgroundResource(
				R.drawable.selector_btn_game_header_add_bg);
		// The header and the status bar use the same colour resource.
		getHeaderView().setBackgroundColor(
				getResources().getColor(R.color.battery_saver_hight));
		StatusBarHelper.setStatusBarColor(GameBoostActivity.this,
				getResources().getColor(R.color.battery_saver_hight));
		getHeaderButton().setOnClickListener(new GameBoostClickListener(this));
	}

	@Override
	public void onHeaderBack() {
		GameBoostActivity.this.finish();
	}

	private void trackEntrySource() {
		entrySource = EntrySource.fromIntent(getIntent());
		// Only the exact string "clean_fm_cleanit_game_boost_widget" counts as a widget launch;
		// every other source, unknown ones included, is reported as "memory".
		if (entrySource.toString().equals(
				"clean_fm_cleanit_game_boost_widget")) {
			// 发送日志
			UiAnalyticsReporter.reportGameBoostClickSource(GameBoostActivity.this, "widget");
		} else {
			// 发送日志
			UiAnalyticsReporter.reportGameBoostClickSource(GameBoostActivity.this, "memory");
		}
	}

	@Override
	public void onTitleAction() {
	}
}
