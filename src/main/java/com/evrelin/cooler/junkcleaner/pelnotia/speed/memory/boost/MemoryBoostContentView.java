/*
 * Builds the memory-boost overlay and runs its scan, clean and animation steps. setupViews places
 * a reminder bubble, the spinning ball, the beam view and the broom view around the launcher icon
 * bounds carried by the starting activity's intent. startScan shows the ball and the bubble, then
 * hands tick and finish tasks to TaskScheduler. collectRunningApps fills appList, junkItems and
 * totalSize. checkAndClean then either reports already clean, or starts the staged animations and
 * schedules deletion. The scanDone and cleanDone flags, resultText and the child views are shared
 * with the task classes through the static accessors.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AlreadyCleanTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AttractStartTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BroomStartTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeleteItemConverter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DeleteJunkTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GravityUtil;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryScanListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.RemindClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResultShowTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanFinishTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScanTickTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.ArrayList;
import java.util.List;

public class MemoryBoostContentView extends FrameLayout
{
  private MemoryBoostRemindView remindView;
  private MemoryBoostBall ball;
  private boolean onRightSide;
  private MemoryAttractView attractView;
  private MemoryBroomView broomView;
  /**
   * startScan resets both flags to false. Only the static setters below set them otherwise.
   */
  private boolean scanDone = false;
  private View.OnClickListener clickListener = new RemindClickListener(this);
  /**
   * Holds every selected scan item. appList keeps at most the first seven of their paths for
   * display.
   */
  private List<CleanItem> junkItems;
  private long totalSize;
  private List<String> appList;
  private String resultText;
  private boolean cleanDone = false;

  public MemoryBoostContentView(Context context) {
    super(context);
    setupViews(context);
  }

  public MemoryBoostContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews(context);
  }

  public MemoryBoostContentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupViews(context);
  }

  /**
   * Expects an Activity context, because it reads the launching intent's source bounds. The cast
   * throws for any other kind of context.
   */
  public void setupViews(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Forcing left-to-right keeps LEFT and RIGHT gravity, and the left and right margins below,
      // on the physical sides.
      setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
    ScreenInfo screenInfo = ScreenInfo.from(context);

    int ballWidth = getResources().getDimensionPixelSize(2131100655);
    int ballHeight = getResources().getDimensionPixelSize(2131100654);

    Rect iconBounds = ((Activity)context).getIntent().getSourceBounds();

    // Without launcher source bounds, place the ball near the left edge at mid-screen
    if (iconBounds == null) {
      // With a 200 x 200 ball on a 1920-high screen this gives (100, 760, 300, 960): one ball
      // wide, ending at mid-screen.
      iconBounds = new Rect(ballWidth / 2, screenInfo.screenHeight / 2 - ballHeight, ballWidth / 2 * 3, screenInfo.screenHeight / 2);
    }
    int iconWidth = iconBounds.right - iconBounds.left;
    int ballTopMargin;
    int ballLeftMargin;
    // left + right is twice the icon's centre, so this tests whether the centre lies past
    // mid-screen. An icon spanning 900 to 1040 on a 1080-wide screen gives 1940 > 1080, so it is
    // on the right side.
    if (iconBounds.right + iconBounds.left > screenInfo.screenWidth) {
      onRightSide = true;
      // Centres the ball horizontally on the icon. The top offset uses half the width difference,
      // which centres the ball vertically on a square icon.
      ballLeftMargin = (iconBounds.left + iconBounds.right - ballWidth) / 2;
      ballTopMargin = iconBounds.top + (iconBounds.right - iconBounds.left - ballWidth) / 2;
    } else {
      onRightSide = false;
      ballLeftMargin = (iconBounds.left + iconBounds.right - ballWidth) / 2;
      ballTopMargin = iconBounds.top + (iconBounds.right - iconBounds.left - ballWidth) / 2;
    }

    remindView = new MemoryBoostRemindView(context);
    remindView.setVisibility(View.INVISIBLE);
    remindView.setOnClickListener(clickListener);
    int remindWidth = getResources().getDimensionPixelSize(2131100663);
    int remindHeight = getResources().getDimensionPixelSize(2131100660);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(remindWidth, remindHeight);
    if (onRightSide) {
      // Measured from the right edge so the bubble stays centred on the icon. A 1080-wide screen,
      // an icon centre of 970 and a 120-wide bubble give 1080 - 970 - 60 = 50.
      params.rightMargin = (screenInfo.screenWidth - (iconBounds.left + iconBounds.right) / 2 - remindWidth / 2);
      params.gravity = (GravityUtil.gravityOf(Gravity.RIGHT) | GravityUtil.gravityOf(Gravity.TOP));
    } else {
      params.leftMargin = ((iconBounds.left + iconBounds.right - remindWidth) / 2);
      params.gravity = (GravityUtil.gravityOf(Gravity.LEFT) | GravityUtil.gravityOf(Gravity.TOP));
    }
    // Lines up the bubble's vertical centre with the ball's centre.
    params.topMargin = (ballTopMargin + ballHeight / 2 - remindHeight / 2);
    addView(remindView, params);

    ball = new MemoryBoostBall(context);
    ball.setVisibility(View.INVISIBLE);
    ball.setOnClickListener(null);
    ball.setClipChildren(false);
    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(iconWidth, iconWidth);
    params2.width = ballWidth;
    params2.height = ballHeight;
    params2.leftMargin = ballLeftMargin;
    params2.topMargin = ballTopMargin;
    params2.gravity = GravityUtil.gravityOf(Gravity.LEFT);
    addView(ball, params2);

    attractView = new MemoryAttractView(context);
    int slantViewWidth = getResources().getDimensionPixelSize(2131100653);
    int slantViewHeight = getResources().getDimensionPixelSize(2131100652);
    FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(slantViewWidth, slantViewHeight);
    // Centred horizontally, with its top at mid-screen.
    params3.leftMargin = ((screenInfo.screenWidth - slantViewWidth) / 2);
    params3.topMargin = (screenInfo.screenHeight / 2);
    params3.gravity = GravityUtil.gravityOf(Gravity.LEFT);
    // appList has not been filled yet during construction, so this call returns early.
    // checkAndClean passes in the collected list later.
    attractView.setAppList(appList);
    addView(attractView, params3);

    // The broom's target is the top-left quarter of the ball: it starts at the ball's corner and
    // is half the ball's width and half its height.
    Rect broomBounds = new Rect(ballLeftMargin, ballTopMargin, ballLeftMargin + ballWidth / 2, ballTopMargin + ballHeight / 2);
    broomView = new MemoryBroomView(context, broomBounds);
    FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    addView(broomView, params4);
  }

  public void startScan(Context ctx) {
    scanDone = false;
    cleanDone = false;
    ball.setVisibility(View.VISIBLE);
    remindView.setVisibility(View.VISIBLE);
    ball.startAnimation();
    // Both tasks receive this view and the context. The tick task is scheduled with the extra
    // arguments 0 and 2000.
    TaskScheduler.schedule(new ScanTickTask(this, ctx), 0L, 2000L);
    TaskScheduler.schedule(new ScanFinishTask(this, ctx));
  }

  /**
   * collectRunningApps must have run first, because this reads appList, totalSize and junkItems.
   */
  private void checkAndClean(Context ctx) {
    // Stored interval is in minutes
    long minInterval = CleanPrefs2.getInt(ctx, "memory_clean_interval", 5) * 60000L;
    // The default of 5 minutes gives 300000 ms. A clean two minutes ago gives 120000 <= 300000, so
    // the view takes the already-clean path.
    if (System.currentTimeMillis() - CleanPrefs.getLastCleanTime() <= minInterval) {
      setAlreadyClean(ctx);
      return;
    }

    // Having nothing selected to show also counts as already clean.
    if ((appList == null) || (appList.size() == 0)) {
      setAlreadyClean(ctx);
      return;
    }

    UiAnalyticsReporter.reportBoostQuickClean(getContext(), totalSize);

    // 104857600 bytes is 100 MiB. At or above it, the result names the formatted size. Below it,
    // the result uses the same string as setAlreadyClean.
    if (totalSize >= 104857600L) {
      resultText = getResources().getString(2131558768, new Object[] { SizeFormatter.format(totalSize) });
    }
    else {
      resultText = getResources().getString(2131558767);
    }

    // Set before the animation sequence, so the beam has icons when it starts.
    attractView.setAppList(appList);

    startAnimationSequence(ctx);

    // Deletion is queued right after the animation tasks.
    deleteJunkItems(ctx);
  }

  private void startAnimationSequence(Context ctx) {
    broomView.animateIn();

    // The third argument is staged from the duration getters. With 700 and 1900 it becomes 700,
    // 2600 and 3300, putting the broom task first, then the beam task, then the result task.
    TaskScheduler.schedule(new BroomStartTask(this), 0L, broomView.getAnimDuration());
    TaskScheduler.schedule(new AttractStartTask(this), 0L, broomView.getAnimDuration() + attractView.getAnimDuration());
    TaskScheduler.schedule(new ResultShowTask(this, ctx), 0L, broomView.getAnimDuration() * 2L + attractView.getAnimDuration());
  }

  private void collectRunningApps()
  {
    junkItems = new ArrayList();

    // The returned list is used directly. No progress listener is passed, and the string only tags
    // the session.
    List<CleanItem> cleanItems = CleanManager.instance.newSession("QuickMemoryCleanActivity.onResume").scan(getContext(), (MemoryScanListener) null);

    int appCount = 0;
    appList = new ArrayList();
    totalSize = 0L;
    // Only selected items count. Ten selected items give seven paths in appList, but ten entries
    // in junkItems and all ten sizes in totalSize.
    for (CleanItem item : cleanItems) {
      if (item.isSelected()) {
        if (appCount < 7) {
          appList.add(item.getFilePath());
          appCount++;
        }

        totalSize += item.getSize2();
        junkItems.add(item);
      }
    }
  }

  private void setAlreadyClean(Context ctx) {
    resultText = getResources().getString(2131558767);
    // Schedules AlreadyCleanTask without the broom and beam animation tasks.
    TaskScheduler.schedule(new AlreadyCleanTask(this, ctx));
  }

  private void deleteJunkItems(Context ctx) {
    if ((junkItems == null) || (junkItems.size() == 0)) return;
    // Recording the time here makes a later checkAndClean within the interval take the
    // already-clean path.
    CleanPrefs.setLastCleanTime(System.currentTimeMillis());
    UiAnalyticsReporter.reportMemoryCleanPackages(getContext(), junkItems);
    List<DeleteItem> deleteItems = DeleteItemConverter.convert(junkItems);
    TaskScheduler.schedule(new DeleteJunkTask(this, deleteItems, ctx), 0L);
  }

  public void hideViews() {
    // Each child is null-checked before it is hidden.
    if (remindView != null) {
      remindView.setVisibility(View.INVISIBLE);
    }
    if (attractView != null) {
      attractView.setVisibility(View.INVISIBLE);
    }
    if (broomView != null) {
      broomView.setVisibility(View.INVISIBLE);
    }
    if (ball != null)
      ball.setVisibility(View.INVISIBLE);
  }

  /**
   * The static accessors give code that holds an instance access to private state. Each setter
   * returns the value it stored.
   */
  public static MemoryBoostRemindView getRemindView(MemoryBoostContentView instance)
  {
    return instance.remindView;
  }

  public static MemoryBoostBall getBall(MemoryBoostContentView instance) {
    return instance.ball;
  }

  public static void runCheckAndClean(MemoryBoostContentView instance, Context ctx) {
    instance.checkAndClean(ctx);
  }

  public static MemoryAttractView getAttractView(MemoryBoostContentView instance) {
    return instance.attractView;
  }

  public static MemoryBroomView getBroomView(MemoryBoostContentView instance) {
    return instance.broomView;
  }

  public static boolean setScanDone(MemoryBoostContentView instance, boolean value) {
    instance.scanDone = value;
    return instance.scanDone;
  }

  public static boolean isScanDone(MemoryBoostContentView instance) {
    return instance.scanDone;
  }

  public static boolean isCleanDone(MemoryBoostContentView instance) {
    return instance.cleanDone;
  }

  public static String getResultText(MemoryBoostContentView instance) {
    return instance.resultText;
  }

  public static boolean setCleanDone(MemoryBoostContentView instance, boolean value) {
    instance.cleanDone = value;
    return instance.cleanDone;
  }

  public static void collectJunkItemsTask(MemoryBoostContentView instance) {
    instance.collectRunningApps();
  }
}
