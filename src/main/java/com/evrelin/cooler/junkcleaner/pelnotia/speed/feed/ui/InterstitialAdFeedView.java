/*
 * A card feed like a plain list feed, but its drawing is clipped to a rounded rectangle and its
 * content starts hidden. Constructors switch to a software layer and enable onDraw.
 * setup(bottomOnly) inflates the list, installs FeedLayoutManager2 with prefetch off and hides the
 * container. bind then creates the adapter and AdRefreshManager and calls setPageType, which
 * stores the source string and schedules the update task. onLayout sizes bounds and rebuilds
 * clipPath, and onDraw clips to it. Static accessors let the helper tasks, listeners and receiver
 * built with this view reach its container, ad index, listeners and flags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.FeedView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedLayoutManager2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LoadMoreTaskAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PreloadTaskAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UpdateTaskListenerAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImpressionListenerAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollCallbackAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VisibilityReceiverAd;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdLoadedListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScrollListener3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialAdFeedView extends FeedView {
  private EntrySource entrySource;
  private Map<AdItem2, AdItem2> adItems = new HashMap<>();

  private boolean loaded = false;
  private boolean canLoadMore = true;
  private boolean loadMoreLocked = false;
  private boolean enabled = true;
  private int counter = 0;
  private boolean paused = false;
  private int lastPosition = 0;
  private View container;
  private AdLoadedListener adLoadedListener;

  /**
   * Stays "unknown" until bind or setPageType stores a value.
   */
  private String pageType = "unknown";

  private Task updateTask = new UpdateTaskListenerAd(this);
  private AdListener3 impressionListener = new ImpressionListenerAd(this);
  private ScrollListener3 scrollListener = new ScrollCallbackAd(this);
  private BroadcastReceiver visibilityReceiver = new VisibilityReceiverAd(this);

  private RectF bounds;
  private Path clipPath;
  private boolean bottomOnly;
  /**
   * At radius 0 the clip path is a plain rectangle, until setRoundLayoutRadius changes it.
   */
  private float radius = 0;

  public InterstitialAdFeedView(Context context) {
    super(context);
    setupRounding();
  }

  public InterstitialAdFeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupRounding();
  }

  public InterstitialAdFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupRounding();
  }

  public void setOnADLoadedListener(AdLoadedListener listener) {
    adLoadedListener = listener;
  }

  private void setupRounding() {
    // A software layer lets Canvas.clipPath take effect where hardware-accelerated canvases lack
    // it. The check is strict, so API level 11 itself is left out.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    // ViewGroups skip onDraw by default; without this the clip in onDraw would never run.
    setWillNotDraw(false);
    clipPath = new Path();
    bounds = new RectF();
  }

  public void setup(boolean bottomOnly) {
    this.bottomOnly = bottomOnly;
    container = View.inflate(context, R.layout.boost_feed_view, this);
    recyclerView = (RecyclerView) container.findViewById(R.id.recyclerView);
    recyclerView.setItemAnimator(null);
    layoutManager = new FeedLayoutManager2(this, context);
    // With prefetch off, the layout manager binds items only when they are laid out.
    layoutManager.setItemPrefetchEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addOnScrollListener(scrollListener);
    // The container stays GONE until something shows it, such as a helper reaching it through
    // getContainer.
    container.setVisibility(View.GONE);
  }

  public void bind(EntrySource source, String from) {
    entrySource = source;
    adapter = new CardAdapter(entrySource, context.getResources().getConfiguration().orientation);

    recyclerView.setAdapter(adapter);

    exposureTracker = new AdRefreshManager(context, adapter, layoutManager);
    setPageType(from);
  }

  public void setPageType(String from) {
    pageType = from;
    // Every call schedules updateTask again, including the one made from bind.
    TaskScheduler.schedule(updateTask, 0L, 100L);
  }

  // Maps every ad item, and each ad item nested in it, to its top-level ad item.
  private void registerAdItems(List<CardItem> items) {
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
    // Example: with 20 items, last visible position 16 starts a load (16 ≥ 16) but 15 does not. An
    // empty feed (-1 ≥ -4) also starts one.
    if (canLoadMore && !loadMoreLocked && last >= total - 4) {
      // Cleared before the task is queued, so repeated scroll checks can't start a second load.
      canLoadMore = false;
      TaskScheduler.execute(new LoadMoreTaskAd(this));
    }
  }

  @Override
  public void trackExposure(int counter) {
    if (adItems.size() == 0) {
      return;
    }

    // The parameter counter, not the field, is passed as the third schedule argument.
    TaskScheduler.schedule(new PreloadTaskAd(this), 0L, counter);
  }

  // Rounds either only the bottom corners or all four.
  private void setRoundPath() {
    clipPath.reset();
    if (bottomOnly) {
      // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
      // bottom-left. Zeros keep the top corners square; radius 12 gives {0,0,0,0,12,12,12,12}.
      float[] radius = new float[]{0, 0, 0, 0, this.radius, this.radius, this.radius, this.radius};
      clipPath.addRoundRect(bounds, radius, Path.Direction.CW);
    } else {
      // One radius is used for x and y on all four corners.
      clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
  }

  /**
   * The value is used directly as pixels. Before the first layout the path uses empty bounds, and
   * onLayout rebuilds it. postInvalidate also works when called off the UI thread.
   */
  public void setRoundLayoutRadius(float npxRadius) {
    radius = npxRadius;
    setRoundPath();
    postInvalidate();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Bounds use local coordinates from the measured size, so the path follows every relayout.
    bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    setRoundPath();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      // The clip is set before super.onDraw so the view's own drawing falls inside the rounded
      // path.
      canvas.clipPath(clipPath);
    } catch (Exception ex) {
      // clipping is best effort; draw unclipped if it fails
    }
    super.onDraw(canvas);
  }

  // Accessors for the feed's tasks and listeners.

  public static Map<AdItem2, AdItem2> getAdItems(InterstitialAdFeedView view) {
    return view.adItems;
  }

  public static void registerAdItemsFor(InterstitialAdFeedView view, List<CardItem> items) {
    view.registerAdItems(items);
  }

  public static String getPageType(InterstitialAdFeedView view) {
    return view.pageType;
  }

  public static View getContainer(InterstitialAdFeedView view) {
    return view.container;
  }

  public static AdLoadedListener getAdLoadedListener(InterstitialAdFeedView view) {
    return view.adLoadedListener;
  }

  public static AdListener3 getImpressionListener(InterstitialAdFeedView view) {
    return view.impressionListener;
  }

  public static BroadcastReceiver getVisibilityReceiver(InterstitialAdFeedView view) {
    return view.visibilityReceiver;
  }

  public static void setLoaded(InterstitialAdFeedView view, boolean loaded) {
    view.loaded = loaded;
  }

  public static void setCanLoadMore(InterstitialAdFeedView view, boolean canLoadMore) {
    view.canLoadMore = canLoadMore;
  }

  public static void setLoadMoreLocked(InterstitialAdFeedView view, boolean locked) {
    view.loadMoreLocked = locked;
  }

  /** Whether the feed waits for the network (its receiver is registered). */
  public static boolean isWaitingForNetwork(InterstitialAdFeedView view) {
    return view.paused;
  }

  public static void setWaitingForNetwork(InterstitialAdFeedView view, boolean waiting) {
    view.paused = waiting;
  }
}
