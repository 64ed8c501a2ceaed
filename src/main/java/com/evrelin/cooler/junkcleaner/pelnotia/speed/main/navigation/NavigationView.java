/*
 * A navigation drawer that lists the visible navigation entries in a vertical RecyclerView, with a
 * MessageEntryView presenter built over the same view. The constructors only keep the context.
 * init must run to inflate the layout and create the presenter, list and adapter; until then the
 * adapter and presenter accessors return null. Item clicks go to a NavigationItemSelectListener,
 * and startAutoScroll queues a NavigationRefreshTask for this view. The static accessors expose
 * the callback, context, adapter and presenter to such listeners and tasks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.main.navigation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NavigationAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.OnNavigationItemClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NavigationItems;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MessageEntryView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NavigationItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NavigationRefreshTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NavigationItemSelectListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataRefreshListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DensityUtils;

import java.util.List;

public class NavigationView extends LinearLayout {

	private Context context;
	private MessageEntryView presenter;
	private NavigationAdapter adapter;
	private RecyclerView recyclerView;
	/**
	 * Set only through setOnNaviItemClickCallback, so it stays null until a caller registers one.
	 */
	private DataRefreshListener itemClickCallback;

	/**
	 * Created during field initialization with this, before any constructor body runs, and
	 * attached to the adapter in init.
	 */
	private OnNavigationItemClickListener itemListener  = new NavigationItemSelectListener(this);

	public NavigationView(Context context) {
		super(context);
		this.context = context;
	}

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NavigationView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public void init() {
		// Must come before the lookups below, which search the children inflated into this
		// LinearLayout.
		LayoutInflater.from(context).inflate(R.layout.layout_navi_view, this);
		presenter = new MessageEntryView(context, this);
		// Refreshed before the list is built.
		presenter.refresh();

		// From KitKat on, the container's top margin is set to the status bar height by editing
		// its existing layout params in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View container = findViewById(R.id.navi_container);
			MarginLayoutParams params = (MarginLayoutParams) container.getLayoutParams();
			params.topMargin = DensityUtils.getStatusBarHeight(context);
		}
		recyclerView = (RecyclerView) findViewById(R.id.navi_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		// The adapter receives only the items that NavigationItems reports as visible for this
		// context.
		List<NavigationItem> dataList = NavigationItems.getVisibleItems(context);
		adapter = new NavigationAdapter(context, dataList);
		adapter.setItemClickListener(itemListener);
		recyclerView.setAdapter(adapter);
	}
	public void startAutoScroll() {
		// Runs NavigationRefreshTask once, 200 ms from now.
		TaskScheduler.schedule(new NavigationRefreshTask(this), 0, 200);
	}


	public void setOnNaviItemClickCallback(DataRefreshListener onItemClickCallback) {
		this.itemClickCallback = onItemClickCallback;
	}

	// Accessors for the drawer's listeners and tasks.

	public static DataRefreshListener getItemClickCallback(NavigationView view) {
		return view.itemClickCallback;
	}

	/**
	 * Static with a parameter, so it does not override View.getContext(); it returns the stored
	 * context field.
	 */
	public static Context getContext(NavigationView view) {
		return view.context;
	}

	public static NavigationAdapter getAdapter(NavigationView view) {
		return view.adapter;
	}

	public static MessageEntryView getPresenter(NavigationView view) {
		return view.presenter;
	}
}
