/*
 * Stacks two full-size images in a frame and spins only the lower one with the boost_ball_spin
 * animation, so the upper image stays still above it. getAnimDuration reports that animation's
 * length so callers can time other steps around it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnotia.evrelin.R;

public class MemoryBoostBall extends FrameLayout
{
  private ImageView ballBase;
  private ImageView ballOverlay;

  public MemoryBoostBall(Context context)
  {
    this(context, null);
  }

  public MemoryBoostBall(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public MemoryBoostBall(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initViews(context);
  }

  private void initViews(Context context) {
    ballBase = new ImageView(context);
    ballBase.setImageResource(2131165648);
    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Added first, so the overlay added next draws on top of it.
    addView(ballBase, params1);

    ballOverlay = new ImageView(context);
    ballOverlay.setImageResource(2131165647);
    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    addView(ballOverlay, params2);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void startAnimation()
  {
    // Only ballBase gets the animation. startNow sets the start time to the current moment rather
    // than waiting for the next draw.
    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.boost_ball_spin);
    ballBase.setAnimation(anim);
    anim.startNow();
  }

  public long getAnimDuration() {
    // Loads a separate copy of the animation only to read its duration. The instance applied in
    // startAnimation is not kept.
    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.boost_ball_spin);
    return anim.getDuration();
  }
}
