/*
 * Draws a broom bitmap whose placement follows a four-value state. State 0 draws nothing, states 1
 * and 3 draw at sweepBounds, and state 2 draws at a fixed rectangle around screen centre.
 * initBounds works out that centre rectangle and the step, scaled height and centre of the target
 * rectangle it is given. animateIn runs only from state 0 and animateOut only from state 2; each
 * starts a 700-long animator whose listener receives this view. State and sweepBounds change only
 * through the static setters, while the getters expose the precomputed geometry.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ArrowAnimator;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BroomInAnimListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BroomOutAnimListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenInfo;

public class MemoryBroomView extends View {

  private Bitmap broomBitmap;
  private Rect targetRect;
  private int broomWidth;
  private int broomHeight;
  private int centerX;
  private int centerY;
  private int scaledHeight;
  private int targetCenterX;
  private int targetCenterY;
  private Rect centerBounds;
  private Rect sweepBounds;
  private int stepWidth;
  private int state = 0;

  /**
   * Private, so every instance is built with a target rectangle.
   */
  private MemoryBroomView(Context ctx) {
    super(ctx);
  }

  public MemoryBroomView(Context ctx, Rect bounds) {
    this(ctx);
    targetRect = bounds;
    initBounds();
  }

  private void initBounds() {
    // Decoded once per view and reused by every onDraw.
    broomBitmap = BitmapFactory.decodeResource(getResources(), 2131165649);
    ScreenInfo screenInfo = ScreenInfo.from(getContext());
    broomWidth = getContext().getResources().getDimensionPixelSize(2131100657);
    broomHeight = getContext().getResources().getDimensionPixelSize(2131100656);
    centerX = (screenInfo.screenWidth / 2);
    // A 1080 x 1920 screen and a 300 x 200 broom give centerX 540 and centerY 860, so centerBounds
    // is (390, 760, 690, 960).
    centerY = ((screenInfo.screenHeight - broomHeight) / 2);
    centerBounds = new Rect(centerX - broomWidth / 2, centerY - broomHeight / 2, centerX + broomWidth / 2, centerY + broomHeight / 2);
    // A third of the target width, with a height that keeps the broom's aspect ratio. A target
    // width of 100 gives 33, and 33 * 200 / 300 = 22.
    stepWidth = ((targetRect.right - targetRect.left) / 3);
    scaledHeight = (stepWidth * broomHeight / broomWidth);
    targetCenterX = ((targetRect.right + targetRect.left) / 2);
    targetCenterY = ((targetRect.top + targetRect.bottom) / 2);
  }

  public void animateIn() {
    // Any state other than 0 returns without starting a new animator.
    if (state != 0) return;
    ArrowAnimator animator = ArrowAnimator.ofFloat(0.0F, 0.7F);
    animator.setDuration(700L);
    animator.addListener(new BroomInAnimListener(this));
    animator.start();
  }

  public void animateOut() {
    // Any state other than 2 returns here, so the broom can only leave after it has settled at the
    // centre.
    if (state != 2) return;
    ArrowAnimator animator = ArrowAnimator.ofFloat(0.0F, 0.7F);
    animator.setDuration(700L);
    animator.addListener(new BroomOutAnimListener(this));
    animator.start();
  }

  protected void onDraw(Canvas canvas) {
    // State 0, and any value outside 1 to 3, draws nothing.
    if ((state == 1) || (state == 3)) {
      canvas.drawBitmap(broomBitmap, null, sweepBounds, null);
    } else if (state == 2) {
      canvas.drawBitmap(broomBitmap, null, centerBounds, null);
    }
    super.onDraw(canvas);
  }

  /**
   * Matches the 700-long animators above. MemoryBoostContentView uses it to stage its scheduled
   * tasks.
   */
  public long getAnimDuration() {
    return 700L;
  }

  public static int setState(MemoryBroomView instance, int value) {
    instance.state = value;
    return instance.state;
  }

  public static int getBroomHeight(MemoryBroomView instance) {
    return instance.broomHeight;
  }

  public static int getCenterX(MemoryBroomView instance) {
    return instance.centerX;
  }

  public static int getBroomWidth(MemoryBroomView instance) {
    return instance.broomWidth;
  }

  public static Rect setSweepBounds(MemoryBroomView instance, Rect value) {
    instance.sweepBounds = value;
    return instance.sweepBounds;
  }

  public static int getStepWidth(MemoryBroomView instance) {
    return instance.stepWidth;
  }

  public static int getScaledHeight(MemoryBroomView instance) {
    return instance.scaledHeight;
  }

  public static int getTargetCenterX(MemoryBroomView instance) {
    return instance.targetCenterX;
  }

  public static int getTargetCenterY(MemoryBroomView instance) {
    return instance.targetCenterY;
  }

  public static int getCenterY(MemoryBroomView instance) {
    return instance.centerY;
  }
}
