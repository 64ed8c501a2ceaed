package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.viewpager.widget.ViewPager;

/**
 * The name the tabbed screens give to ViewPager.OnPageChangeListener.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
