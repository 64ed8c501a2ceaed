/*
 * Keeps the file screen's tabs and sliding indicator in step with its pager. A selected page
 * updates both the tab and the stored current page. Scroll events shift the indicator by a margin
 * measured in tab widths. onPageScrolled reads that stored page, so it relies on onPageSelected
 * having run for the settled page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.content.FileManageActivity;

public class FileManagePageListener implements PageChangeListener {

    final FileManageActivity activity;

    public FileManagePageListener(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // The tab is selected before the current page is stored.
        FileManageActivity.selectTab(activity, index);
        FileManageActivity.setCurrentPage(activity, index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Moves the tab indicator along with the scroll offset of the pager.
    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

        // One tab's width in pixels: with a 1080 px screen and 3 pages, this is 360.
        double singleWidth = (double) FileManageActivity.getScreenInfo(activity).width
                / FileManageActivity.getPageCount(activity);

        // Dragging from the current page toward the next one. With current page 1 and offset 0.5,
        // the margin is 0.5*360 + 1*360 = 540.
        if (FileManageActivity.getCurrentPage(activity) == position) {
            LinearLayout.LayoutParams leftpa = (LinearLayout.LayoutParams)
                    FileManageActivity.getIndicatorView(activity).getLayoutParams();
            // setMarginStart exists only from API 17; older devices get leftMargin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                leftpa.setMarginStart((int) (positionOffset * singleWidth + FileManageActivity
                        .getCurrentPage(activity) * singleWidth));
            } else {
                leftpa.leftMargin = (int) (positionOffset * singleWidth + FileManageActivity
                        .getCurrentPage(activity) * singleWidth);
            }
            FileManageActivity.getIndicatorView(activity).setLayoutParams(leftpa);
        } else if (FileManageActivity.getCurrentPage(activity) - position == 1) {
            LinearLayout.LayoutParams leftpa = (LinearLayout.LayoutParams)
                    FileManageActivity.getIndicatorView(activity).getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                leftpa.setMarginStart((int) ((positionOffset - 1) * singleWidth + FileManageActivity
                        .getCurrentPage(activity) * singleWidth));
            } else {
                leftpa.leftMargin = (int) ((positionOffset - 1) * singleWidth + FileManageActivity
                        .getCurrentPage(activity) * singleWidth);
            }
            FileManageActivity.getIndicatorView(activity).setLayoutParams(leftpa);
        }
    }
}
