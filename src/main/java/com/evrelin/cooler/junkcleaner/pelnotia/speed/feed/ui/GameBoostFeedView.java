/*
 * Shows cards from an EntrySource in a vertical RecyclerView and starts loading more cards when
 * the user nears the end of the list. initView must run first, because setEntrySource uses the
 * recyclerView and layoutManager it creates. setEntrySource then builds the adapter and
 * AdRefreshManager and schedules the update task. Helper tasks, listeners and the receiver are
 * each built with this view. Static accessors let them read and set its private flags and ad
 * index. Lifecycle calls refresh or recycle the adapter's game holder, or unregister the
 * visibility receiver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadMoreTask3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PreloadTask4;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UpdateTaskListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImpressionListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VisibilityReceiver;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Task;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameBoostFeedView extends FeedView {
  private EntrySource entrySource;
  /**
   * Keys are ad items and values are their top-level ad; a top-level ad maps to itself.
   * registerAdItems fills it, and trackExposure does nothing while it is empty.
   */
  private Map<AdItem2, AdItem2> adItems = new HashMap<>();
  /**
   * Lets onPause unregister only when registered, since unregistering a receiver that is not
   * registered throws IllegalArgumentException.
   */
  private boolean receiverRegistered = false;

  /**
   * Cleared by checkLoadMore before it queues a load, so scroll callbacks can't start a second
   * load; set back through setCanLoadMore.
   */
  private boolean canLoadMore = true;
  private boolean loadMoreLocked = false;
  private boolean enabled = true;
  private int counter = 0;
  private boolean paused = false;
  private int lastPosition = 0;

  private Task updateTask = new UpdateTaskListener(this);
  private AdListener3 impressionListener = new ImpressionListener(this);
  private ScrollListener3 scrollListener = new ScrollCallback(this);
  private BroadcastReceiver visibilityReceiver = new VisibilityReceiver(this);

  /*
   * Accessors for LoadMoreTask3 and PreloadTask4.
   */
  public static void setCanLoadMore(GameBoostFeedView view, boolean canLoadMore) {
    view.canLoadMore = canLoadMore;
  }

  public static Map<AdItem2, AdItem2> getAdIndex(GameBoostFeedView view) {
    return view.adItems;
  }

  public static void indexAdsFor(GameBoostFeedView view, List<CardItem> items) {
    view.registerAdItems(items);
  }

  public static AdListener3 getAdListener(GameBoostFeedView view) {
    return view.impressionListener;
  }

  public GameBoostFeedView(Context context) {
    super(context);
  }

  public GameBoostFeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GameBoostFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void initView() {
    View container = View.inflate(context, R.layout.boost_feed_view, this);
    recyclerView = (RecyclerView) container.findViewById(R.id.recyclerView);
    // With no item animator, cards added or changed by loads appear without animation.
    recyclerView.setItemAnimator(null);
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addOnScrollListener(scrollListener);
  }


  public void setEntrySource(EntrySource source) {
    entrySource = source;
    // The adapter gets the orientation at this moment; a later rotation is not passed on here.
    adapter = new CardAdapter(entrySource, context.getResources().getConfiguration().orientation);

    recyclerView.setAdapter(adapter);

    exposureTracker = new AdRefreshManager(context, adapter, layoutManager);

    // Each call to setEntrySource schedules updateTask again with arguments 0 and 100.
    TaskScheduler.schedule(updateTask, 0L, 100L);
  }


  public void onResume() {
    // The adapter may hold no game holder, so each lifecycle call checks for null first.
    if (adapter.getGameHolder() != null) {
      adapter.getGameHolder().refresh();
    }
  }

  public void onPause() {
    if (receiverRegistered) {
      // The flag is cleared before unregistering, so a repeated onPause skips the call.
      receiverRegistered = false;
      context.unregisterReceiver(visibilityReceiver);
    }
  }

  public void onDestroy() {
    if (adapter.getGameHolder() != null) {
      adapter.getGameHolder().recycle();
    }
  }

  // Maps every ad item, and each ad item nested in it, to its top-level ad item.
  private void registerAdItems(List<CardItem> items) {
    // Example: [A, an ad with children B (an ad) and T (not an ad), then N (not an ad)] yields
    // {A→A, B→A}. An ad that appears again is overwritten, so it maps to the parent seen last.
    for (int j = 0; j < items.size(); j++) {
      CardItem item = items.get(j);
      if (item instanceof AdItem2) {
        adItems.put((AdItem2) item, (AdItem2) item);
        for (CardItem viewItem : ((AdItem2) item).getChildren()) {
          if (viewItem instanceof AdItem2) {
            adItems.put((AdItem2) viewItem, (AdItem2) item);
          }
        }
      }
    }
  }

  // Starts loading more once the last visible item is within 4 of the end.
  @Override
  public void checkLoadMore() {
    int last = layoutManager.findLastVisibleItemPosition();
    int total = adapter.getItemCount();
    // Example: with 20 items, last visible position 16 starts a load (16 ≥ 16) but 15 does not.
    // With no items, findLastVisibleItemPosition gives -1, and -1 ≥ -4, so an empty feed also
    // starts a load.
    if (canLoadMore && !loadMoreLocked && last >= total - 4) {
      canLoadMore = false;
      TaskScheduler.execute(new LoadMoreTask3(this));
    }
  }

  @Override
  public void trackExposure(int counter) {
    if (adItems.size() == 0) {
      return;
    }

    // The parameter counter shadows the field of the same name and is passed as the third schedule
    // argument.
    TaskScheduler.schedule(new PreloadTask4(this), 0L, counter);
  }

  // Accessors for the feed's tasks and listeners.

  public static BroadcastReceiver getVisibilityReceiver(GameBoostFeedView view) {
    return view.visibilityReceiver;
  }

  public static boolean isReceiverRegistered(GameBoostFeedView view) {
    return view.receiverRegistered;
  }

  public static void setReceiverRegistered(GameBoostFeedView view, boolean registered) {
    view.receiverRegistered = registered;
  }

  /** At the end of the feed no more loads start. */
  public static void setLoadMoreLocked(GameBoostFeedView view, boolean locked) {
    view.loadMoreLocked = locked;
  }

  public static EntrySource getEntrySource(GameBoostFeedView view) {
    return view.entrySource;
  }
}
