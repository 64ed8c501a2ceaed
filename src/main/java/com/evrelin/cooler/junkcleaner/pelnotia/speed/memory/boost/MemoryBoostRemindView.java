/*
 * Builds a vertical reminder bubble with a background drawable and two right-aligned text lines in
 * resource colours. It sets no text itself. getAnimDuration returns a fixed 2200 for callers that
 * time their steps by it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.GravityUtil;

public class MemoryBoostRemindView extends LinearLayout
{
  private TextView titleView;
  private TextView subtitleView;

  public MemoryBoostRemindView(Context context)
  {
    super(context);
    buildLayout();
  }

  public MemoryBoostRemindView(Context context, AttributeSet attrs) {
    super(context, attrs);
    buildLayout();
  }

  /**
   * TargetApi only marks the three-argument super constructor's API level for lint.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public MemoryBoostRemindView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    buildLayout();
  }

  private void buildLayout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Fixed left-to-right so RIGHT gravity on the two lines always means the physical right
      // side.
      setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }
    setOrientation(VERTICAL);
    // Centres the pair of lines vertically inside whatever height the parent assigns.
    setGravity(Gravity.CENTER_VERTICAL);
    setBackgroundResource(2131165733);

    titleView = new TextView(getContext());
    titleView.setTextColor(getResources().getColor(2131034329));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131100662));
    // Both lines share the same text size and margin dimension.
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params1.gravity = GravityUtil.gravityOf(Gravity.RIGHT);
    // The title's bottom margin plus the subtitle's top margin make the gap between the lines
    // twice this dimension.
    params1.bottomMargin = getResources().getDimensionPixelSize(2131100661);
    addView(titleView, params1);

    subtitleView = new TextView(getContext());
    subtitleView.setTextColor(getResources().getColor(2131034330));
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131100662));
    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params2.gravity = GravityUtil.gravityOf(Gravity.RIGHT);
    params2.topMargin = getResources().getDimensionPixelSize(2131100661);
    addView(subtitleView, params2);
  }

  /**
   * A fixed value, not read from any animation resource.
   */
  public long getAnimDuration() {
    return 2200L;
  }
}
