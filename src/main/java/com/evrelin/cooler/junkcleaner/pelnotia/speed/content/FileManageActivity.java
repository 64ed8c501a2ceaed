/*
 * Hosts a tabbed file browser: a ViewPager of fragments for app, duplicate, large and other files,
 * a row of text tabs and a sliding underline indicator. initViews builds the tab list and the
 * fragment list in the same order, so a tab's index is its page index, sizes the indicator to one
 * tab width and opens the page chosen by the "type" intent extra. Tab clicks go through
 * scrollToPage, which colours the tab, moves the indicator and switches the pager, while swipes go
 * to a FileManagePageListener. A header select-all control, added only when there are at least two
 * apps, opens a popup menu whose choice toggles selection across all four fragments.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.content;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelnotia.evrelin.Action;
import com.intuit.sdp.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PageChangeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileManagePagerAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileManageClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileManageResultListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileManagePageListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.OtherFilesFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppFilesFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LargeFilesFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DuplicateFilesFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthPrompt;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PopupMenuHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsRepository;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppContext;

import java.util.ArrayList;
import java.util.List;

public class FileManageActivity extends BaseActivity2 implements View.OnClickListener{
	private List<Fragment> fragments;
	private ViewPager viewPager;
	private View indicatorView;
	private List<TextView> tabViews;
	/**
	 * Starts at 4 but onCreate sets it again, to 4 or 3 by API level, before initViews uses it.
	 */
	private int pageCount = 4;
	private ScreenInfo screenInfo;
	/**
	 * Only written through the setCurrentPage accessor; nothing in this class reads the pager into
	 * it.
	 */
	private int currentPage;
	/**
	 * True means the next toggle selects everything; refreshSelectAll flips it after each use.
	 */
	private boolean selectMode = true;
	private PopupMenuHelper popupMenu;
	private TextView selectAllText;
	private View badgeView;
	private AppFilesFragment appFilesFragment;
	private DuplicateFilesFragment duplicateFilesFragment;
	private LargeFilesFragment largeFilesFragment;
	private OtherFilesFragment otherFilesFragment;
	
	/**
	 * Both listeners are built in field initializers, so they receive this activity before
	 * onCreate runs.
	 */
	private AuthCallback fileOperationListener = new FileManageResultListener(this);
	private PageChangeListener  pageChangeListener = new FileManagePageListener(this);

	/**
	 * Static accessors expose the page state, indicator and listener to classes outside the
	 * activity that hold a reference to it.
	 */
	public static List getFragments(FileManageActivity activity) {
		return activity.fragments;
	}

	public static void selectTab(FileManageActivity activity, int index) {
		activity.highlightTab(index);
	}

	public static int setCurrentPage(FileManageActivity activity, int page) {
		activity.currentPage = page;
		return page;
	}

	public static AuthCallback getFileOperationListener(FileManageActivity activity) {
		return activity.fileOperationListener;
	}

	public static void toggleSelectAll(FileManageActivity activity) {
		activity.refreshSelectAll();
	}

	public static ScreenInfo getScreenInfo(FileManageActivity activity) {
		return activity.screenInfo;
	}

	public static int getPageCount(FileManageActivity activity) {
		return activity.pageCount;
	}

	public static int getCurrentPage(FileManageActivity activity) {
		return activity.currentPage;
	}

	public static View getIndicatorView(FileManageActivity activity) {
		return activity.indicatorView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.file_manage);
		Action.setBanner(this);
		// pageCount must be set before initViews, because the indicator width and scroll offsets
		// divide the screen width by it.
		pageCount = Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ? 4 : 3;
		initViews();
	}

	private void initViews() {
		setHeaderBackground((Drawable)null);
		initSelectorHeader();
		setHeaderTitle(R.string.photo_myphoto);
		getHeaderView().setBackgroundColor(getResources().getColor(R.color.global_bg_color));
		StatusBarHelper.setColor(this, getResources().getColor(R.color.global_bg_color));
		TextView appfiles = (TextView) findViewById(R.id.activity_file_manage_tab_music);
		TextView duplicatefiles = (TextView) findViewById(R.id.activity_file_manage_tab_video);
		TextView largefiles = (TextView) findViewById(R.id.activity_file_manage_tab_photo);
		TextView otherfiles = (TextView) findViewById(R.id.activity_file_manage_tab_doc);
		indicatorView = findViewById(R.id.activity_file_manage_tab_line);
		viewPager = (ViewPager) findViewById(R.id.activity_file_manage_tab_viewpager);

		appfiles.setOnClickListener(this);
		duplicatefiles.setOnClickListener(this);
		largefiles.setOnClickListener(this);
		otherfiles.setOnClickListener(this);

		tabViews = new ArrayList<TextView>();
		tabViews.add(appfiles);
		tabViews.add(duplicatefiles);
		tabViews.add(largefiles);
		// On API 10 and below the fourth tab is hidden and left out of both lists, so the tab
		// count, page count and pageCount stay equal at 3.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			tabViews.add(otherfiles);
		} else
			otherfiles.setVisibility(View.GONE);
		screenInfo = ScreenInfo.get(this);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		// One tab's width, e.g. a 1080 px screen with 4 pages gives a 270 px indicator.
		lp.width = screenInfo.widthPixels / pageCount;
		indicatorView.setLayoutParams(lp);
		fragments = new ArrayList<Fragment>();
		appFilesFragment = new AppFilesFragment();
		duplicateFilesFragment = new DuplicateFilesFragment();
		largeFilesFragment = new LargeFilesFragment();
		otherFilesFragment = new OtherFilesFragment();

		fragments.add(appFilesFragment);
		fragments.add(duplicateFilesFragment);
		fragments.add(largeFilesFragment);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			fragments.add(otherFilesFragment);
		}
		FileManagePagerAdapter pagerAdapter = new FileManagePagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		Intent intent = getIntent();
		int type = intent.getIntExtra("type", 0);
		// Type 7 opens page 3, 8 opens 1, 11 opens 2, and 10 or any other opens page 0, which is
		// already showing and only needs its tab highlighted.
		switch (type) {
		case 7:
			scrollToPage(3, 0);
			break;
		case 8:
			scrollToPage(1, 0);
			break;
		case 11:
			scrollToPage(2, 0);
			break;
		case 10:
		default:
			highlightTab(0);
			break;
		}
		// With four pages the limit is 3, so every page's fragment is kept alive once created
		// instead of being destroyed when off screen.
		viewPager.setOffscreenPageLimit(pageCount - 1);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	private void initSelectorHeader() {
		// select-all header
        if(AppsRepository.getAll(AppContext.get()).size()<2){
            getHeaderRightContainer().setVisibility(View.GONE);
        }else{
        View headerView = LayoutInflater.from(this).inflate(R.layout.headerview_filemanage, null);
        selectAllText = (TextView)headerView.findViewById(R.id.versionNameTextView);
        badgeView = headerView.findViewById(R.id.floatingLayer);
        FrameLayout.LayoutParams headerEndLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin;
        // The same margin is set as rightMargin and, on API 17 and up where the call exists, as
        // marginEnd.
        headerEndLp.rightMargin = margin = getResources().getDimensionPixelSize(R.dimen.common_margin_middle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        	headerEndLp.setMarginEnd(margin);
        }
        headerEndLp.gravity = Gravity.CENTER_VERTICAL;
        getHeaderRightContainer().addView(headerView, headerEndLp);
        getHeaderRightContainer().setVisibility(View.VISIBLE);
        headerView.setOnClickListener(this);
        }
	}
	
	/**
	 * Returns early on the same page, which also keeps pageDelta above zero for the division
	 * below.
	 */
	private void scrollToPage(int aimPageIndex, int curPageIndex) {
		if (aimPageIndex == curPageIndex) {
			return;
		}
		highlightTab(aimPageIndex);
		final int INTERVAL = 50;
		int aimPageCenter;
		int curPageCenter;
		// Worked example: from page 0 to page 2 on a 1080 px, 4-page screen, pageDelta is 100, the
		// two offsets are 0 and 540 (each is a tab's left edge, not its centre), and moveDelta is
		// 5.4.
		int pageDelta = Math.abs(aimPageIndex - curPageIndex) * INTERVAL;
		curPageCenter = (screenInfo.widthPixels / pageCount) * curPageIndex;
		aimPageCenter = (screenInfo.widthPixels / pageCount) * aimPageIndex;
		Logger.trace("tag", "selectPage " + curPageCenter + " " + aimPageCenter);
		float moveDelta = (aimPageCenter - curPageCenter) * 1.0f / pageDelta;
		// moves the tab indicator towards the target tab
		for (int i = 0; i <= pageDelta; i++) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
			lp.leftMargin = (int) (curPageCenter + i * moveDelta);
			indicatorView.setLayoutParams(lp);
		}
		viewPager.setCurrentItem(aimPageIndex);
	}

	/**
	 * Tints the chosen tab and resets every other tab; an index at or past the list size leaves
	 * every tab in the normal colour.
	 */
	private void highlightTab(int aimPageIndex) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (aimPageIndex == i) {
				tabViews.get(i).setTextColor(
						getResources()
								.getColor(R.color.apps_tab_selected));
			} else
				tabViews.get(i).setTextColor(
						getResources()
								.getColor(R.color.apps_tab_normal));
		}
	}

	@Override
	public void onHeaderBack() {
		finish();
	}

	@Override
	public void onTitleAction() {
		
	}

	@Override
	public void onClick(View v) {
		// Each tab id maps to its fixed page index, and the pager's current item is the starting
		// point for the indicator.
		switch (v.getId()) {
		case R.id.activity_file_manage_tab_music:
			scrollToPage(0, viewPager.getCurrentItem());
			break;
		case R.id.activity_file_manage_tab_video:
			scrollToPage(1, viewPager.getCurrentItem());
			break;
		case R.id.activity_file_manage_tab_photo:
			scrollToPage(2, viewPager.getCurrentItem());
			break;
		case R.id.activity_file_manage_tab_doc:
			scrollToPage(3, viewPager.getCurrentItem());
			break;
		case 2131231199:
			showPopupMenu(badgeView);
			break;
		default:
			break;
		}
	}
	private void showPopupMenu(View locationView) {
		// A new menu is built on each open and kept in the field so refreshSelectAll can dismiss
		// it.
		popupMenu = new PopupMenuHelper(new FileManageClickListener(this));
		popupMenu.show(this, locationView, selectMode);
	}

	/**
	 * The current mode goes to all four fragments, including the other-files one even when it is
	 * not paged, and only then flips. E.g. with selectMode true, everything is selected, the mode
	 * becomes false and the label changes to deselect_all.
	 */
	private void refreshSelectAll() {
		popupMenu.dismiss();
			appFilesFragment.selectAll(selectMode);
			duplicateFilesFragment.selectAll(selectMode);
			largeFilesFragment.selectAll(selectMode);
			otherFilesFragment.selectAll(selectMode);	
		selectMode = !selectMode;
		selectAllText.setText(getString(selectMode ? R.string.select_all : R.string.deselect_all));
	}
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
	        if (requestCode == 257
	                && resultCode == Activity.RESULT_OK
	                && resultData != null) {
	            // The returned Uri is handed over together with fileOperationListener, which
	            // receives the outcome of the file operation.
	            AuthPrompt.processUriWithCallback(this, resultData.getData(), fileOperationListener);
	        }
	        super.onActivityResult(requestCode, resultCode, resultData);
	    }
}
