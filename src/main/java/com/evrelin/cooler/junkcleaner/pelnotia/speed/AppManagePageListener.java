/*
 * Keeps the tab strip of AppManageActivity in step with its pager. When a page settles, the
 * matching tab is selected and recorded as the current page. While the pager scrolls, the
 * indicator view slides by changing its start margin. All state lives in the activity and is read
 * through its static accessors.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

public class AppManagePageListener implements PageChangeListener {

  final AppManageActivity activity;

  public AppManagePageListener(AppManageActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int index) {
    AppManageActivity.selectTab(this.activity, index);
    AppManageActivity.setCurrentPage(this.activity, index);
  }

  // Moves the tab indicator along with the pager scroll; each tab is a third of the screen width
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    double width = (double)AppManageActivity.getScreenInfo(this.activity).width / 3;
    LinearLayout.LayoutParams params;
    // Only two cases move the indicator: dragging forward from the current page (position equals
    // it) or back toward the previous one (position is one less). Both work out to (position +
    // positionOffset) * width. With a 1080 px screen, width is 360; on current page 1, position 1
    // with offset 0.5 gives 540, and position 0 with offset 0.7 gives (0.7 - 1) * 360 + 360 = 252.
    // Any other position leaves the indicator where it is.
    if (AppManageActivity.getCurrentPage(activity) == position) {
      params = (LinearLayout.LayoutParams)AppManageActivity.getIndicator(this.activity).getLayoutParams();
      // setMarginStart, available from API 17, respects right-to-left layouts; older versions fall
      // back to leftMargin.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        params.setMarginStart((int)(positionOffset * width + AppManageActivity.getCurrentPage(activity) * width));
      } else {
        params.leftMargin = (int)(positionOffset * width + AppManageActivity.getCurrentPage(activity) * width);
      }
      AppManageActivity.getIndicator(this.activity).setLayoutParams(params);
    } else if (AppManageActivity.getCurrentPage(activity) - position == 1) {
      params = (LinearLayout.LayoutParams)AppManageActivity.getIndicator(this.activity).getLayoutParams();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        params.setMarginStart((int)((positionOffset - 1) * width + AppManageActivity.getCurrentPage(activity) * width));
      } else {
        params.leftMargin = (int)((positionOffset - 1) * width + AppManageActivity.getCurrentPage(activity) * width);
      }
      AppManageActivity.getIndicator(this.activity).setLayoutParams(params);
    }
  }

  @Override public void onPageScrollStateChanged(int index) {

  }
}
