/*
 * Shrinks a cleaned row's content layout by 20 pixels per step, reposting itself every 10 ms and
 * fading alpha in proportion to the remaining height; a 100-pixel layout takes five steps. When
 * the height reaches zero it stops and refreshes the whole list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;
import android.widget.LinearLayout;

class CollapseRunnable implements Runnable {
  final CleanClickListener parent;

  CollapseRunnable(CleanClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) parent.holder.contentLayout.getLayoutParams();
    param.width = LinearLayout.LayoutParams.MATCH_PARENT;
    // remainingHeight carries the unclamped value between steps, while the layout height is
    // clamped at zero.
    int newHeight = parent.adapter.remainingHeight - 20;
    param.height = newHeight > 0 ? newHeight : 0;

    parent.adapter.remainingHeight = newHeight;
    parent.holder.contentLayout.setLayoutParams(param);
    // setAlpha exists only from API 11, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      parent.holder.contentLayout.setAlpha(newHeight / parent.adapter.initialHeight);
    }

    if (param.height > 0) {
      parent.adapter.handler.postDelayed(this, 10L);
    } else {
      parent.adapter.handler.removeCallbacks(this);
      parent.adapter.notifyDataSetChanged();
    }
  }
}
