/*
 * Draws a vertical light beam shaped as a trapezoid with a fading gradient, plus up to seven app
 * icons, but only while a running flag is set. start reads the measured size, builds the gradient
 * paint and launches a 1900-long animator whose listener receives this view. The beam widths, icon
 * rectangles and icon fade values are written from outside through the static accessors, and
 * onDraw reads them back. setAppList must supply bitmaps before any icon can show. start must run
 * after measurement, because every layout value comes from the measured size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AttractAnimListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppIconLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.IconLoadException;

import java.util.ArrayList;
import java.util.List;

public class MemoryAttractView extends View
{
  /**
   * Seven-entry tables that are exposed only through the static getters below. Their length
   * matches the seven-icon cap in getAppSize and the two arrays sized in initLayout.
   */
  private static final float[] OFFSETS = { 3.5F, 6.5F, 7.5F, 9.5F, 10.0F, 12.0F, 12.0F };
  private static final float[] SPEEDS = { 5.0F, 4.0F, 6.0F, 5.0F, 6.0F, 6.0F, 5.0F };
  private static final float[] WIDTHS = { 7.5F, 7.5F, 7.5F, 7.5F, 6.0F, 8.0F, 9.0F };
  private static final float[] DELAYS = { 0.0F, 1.0F, 0.0F, 0.0F, 2.0F, 1.0F, 0.0F };
  private static final long[] RISE_DURATIONS = { 300L, 600L, 400L, 800L, 700L, 800L, 650L };
  private static final long[] FADE_DURATIONS = { 800L, 600L, 800L, 700L, 800L, 800L, 700L };
  private LinearGradient gradient;
  private int slantOffset;
  private int topWidth;
  private int bottomWidth;
  private boolean running;
  /**
   * Filled per slot from outside the view; onDraw skips any slot whose entry is still null.
   */
  private Rect[] iconBounds;
  /**
   * Per-slot value that onDraw maps to paint alpha: 0 gives 254 and 1 gives 191.
   */
  private float[] iconAlphas;
  private int iconSize;
  private int iconSpacing;
  private Paint paint;
  private List<Bitmap> appIcons;
  private int canvasWidth;
  private int canvasHeight;

  public MemoryAttractView(Context ctx)
  {
    this(ctx, null);
  }

  public MemoryAttractView(Context ctx, AttributeSet attrs)
  {
    this(ctx, attrs, 0);
  }

  public MemoryAttractView(Context ctx, AttributeSet attrs, int defStyle)
  {
    super(ctx, attrs, defStyle);
  }

  private void initLayout() {
    // getMeasuredWidth and getMeasuredHeight return 0 before the first measure pass, so every
    // value derived here would then be zero too.
    canvasWidth = getMeasuredWidth();
    canvasHeight = getMeasuredHeight();
    iconSize = getResources().getDimensionPixelSize(2131100658);
    iconSpacing = getResources().getDimensionPixelSize(2131100659);
    // With a 600 x 300 canvas this is 600 - 600 / tan(70°), about 600 - 218.4, truncated to 381.
    slantOffset = ((int)(canvasWidth - canvasHeight * 2 / Math.tan(Math.toRadians(70.0D))));
    // New arrays are made on every start, so bounds and fade values from an earlier run are
    // dropped.
    iconBounds = new Rect[7];
    iconAlphas = new float[7];
  }

  public void start()
  {
    initLayout();
    running = true;
    // With null positions the four colours are spread evenly at 0, 1/3, 2/3 and the full height.
    // The two resource colours come first, then two fully transparent stops, so the beam fades out
    // by two thirds of its height. MIRROR reflects the ramp outside that range.
    gradient = new LinearGradient(0.0F, 0.0F, 0.0F, canvasHeight, new int[] { getResources().getColor(2131034328), getResources().getColor(2131034327), 0, 0 }, null, Shader.TileMode.MIRROR);

    paint = new Paint();
    paint.setShader(gradient);

    // The duration here equals the value returned by getAnimDuration. AttractAnimListener is
    // handed this view.
    ArrowAnimator animator = ArrowAnimator.ofInt(new int[] { 0, 1900 });
    animator.setDuration(1900L);
    animator.addListener(new AttractAnimListener(this));
    animator.start();
  }

  protected void onDraw(Canvas canvas)
  {
    if (running) {
      // Trapezoid beam between the top and bottom widths
      Path path = new Path();
      // The edges are centred with integer maths. A 600-wide canvas with topWidth 100 and
      // bottomWidth 400 gives a top edge from 250 to 350 and a bottom edge from 100 to 500.
      path.moveTo((canvasWidth - topWidth) / 2, 0.0F);
      path.lineTo((canvasWidth + topWidth) / 2, 0.0F);
      path.lineTo((canvasWidth + bottomWidth) / 2, canvasHeight);
      path.lineTo((canvasWidth - bottomWidth) / 2, canvasHeight);
      canvas.drawPath(path, paint);
      // getAppSize caps the loop at seven, so it never reads past the seven-slot arrays.
      for (int i = 0; i < getAppSize(); i++) {
        if (iconBounds[i] != null) {
          Paint p = new Paint();
          // Maps the slot's fade value to a high alpha. At 0 the result is (1 - 0) * 63 + 191 =
          // 254, and at 1 it is 191, so icons never drop below about three quarters opacity.
          p.setAlpha((int)((1.0F - iconAlphas[i]) * 63.0F + 191.0F));
          // A null source rectangle scales the whole bitmap into the slot rectangle.
          canvas.drawBitmap(appIcons.get(i), null, iconBounds[i], p);
        }
      }
    }

    super.onDraw(canvas);
  }

  public void setAppList(List<String> packages)
  {
    // A null or empty list returns early and leaves any icons loaded earlier in place.
    if ((packages == null) || (packages.size() == 0)) {
      return;
    }
    appIcons = new ArrayList();
    // Packages whose icon load throws IconLoadException are skipped, so icon positions can shift
    // relative to the package list.
    for (String pkg : packages)
      try {
        Bitmap icon = AppIconLoader.loadIcon(getContext(), pkg);
        appIcons.add(icon);
      } catch (IconLoadException e) {
      }
  }

  public int getAppSize()
  {
    if ((appIcons == null) || (appIcons.size() == 0)) {
      return 0;
    }
    // Ten icons give 7, and three icons give 3.
    return appIcons.size() > 7 ? 7 : appIcons.size();
  }

  public long getAnimDuration() {
    return 1900L;
  }

  public static long[] getRiseDurations() {
    return RISE_DURATIONS;
  }

  public static long[] getFadeDurations() {
    return FADE_DURATIONS;
  }

  public static float[] getOffsets() {
    return OFFSETS;
  }

  public static float[] getWidths() {
    return WIDTHS;
  }

  public static float[] getSpeeds() {
    return SPEEDS;
  }

  public static float[] getDelays() {
    return DELAYS;
  }

  /**
   * Each static setter stores the value and returns it. The getters hand out the arrays
   * themselves, so writes through them change what onDraw reads.
   */
  public static boolean setRunning(MemoryAttractView instance, boolean value) {
    instance.running = value;
    return instance.running;
  }

  public static float[] getIconAlphas(MemoryAttractView instance) {
    return instance.iconAlphas;
  }

  public static Rect[] getIconBounds(MemoryAttractView instance) {
    return instance.iconBounds;
  }

  public static int getIconSpacing(MemoryAttractView instance) {
    return instance.iconSpacing;
  }

  public static int getIconSize(MemoryAttractView instance) {
    return instance.iconSize;
  }

  public static int getCanvasHeight(MemoryAttractView instance) {
    return instance.canvasHeight;
  }

  public static int setBottomWidth(MemoryAttractView instance, int value) {
    instance.bottomWidth = value;
    return instance.bottomWidth;
  }

  public static int getCanvasWidth(MemoryAttractView instance) {
    return instance.canvasWidth;
  }

  public static int setTopWidth(MemoryAttractView instance, int value) {
    instance.topWidth = value;
    return instance.topWidth;
  }

  public static int getSlantOffset(MemoryAttractView instance) {
    return instance.slantOffset;
  }
}
