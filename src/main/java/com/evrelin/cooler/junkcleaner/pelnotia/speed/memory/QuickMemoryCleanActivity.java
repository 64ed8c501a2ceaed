/*
 * Shows the quick memory boost result screen. onCreate sets a layout under a transparent,
 * translucent status bar and keeps its MemoryBoostContentView, which helpers get through
 * getContentView. Each resume posts a ResumeTask through TaskScheduler with 300L. showResultPage
 * hands a size string, the toast text, MemoryCleanActivity's class name, the entry source and the
 * page key to openResultPage from BaseResultActivity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory;

import android.graphics.Color;
import android.os.Bundle;

import com.pelnotia.evrelin.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseResultActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EventTracker;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ResumeTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TaskScheduler;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

public class QuickMemoryCleanActivity extends BaseResultActivity {

    private MemoryBoostContentView contentView;
    private boolean needShowResult = false;

    public static MemoryBoostContentView getContentView(QuickMemoryCleanActivity activity) {
        return activity.contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_memory_boost_layout);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        this.contentView = (MemoryBoostContentView) this.findViewById(R.id.memory_boost_content_view);
        EventTracker.trackPage("quick_boost_result_page_1738", 0L);
    }

    @Override
    public void onResume() {
        // Posted on every resume, not only the first, and before super.onResume runs.
        TaskScheduler.postDelayed(new ResumeTask(this), 0, 300L);
        super.onResume();
    }

    public void showResultPage(String size) {
        String entry = EntrySource.fromIntent(getIntent()).toString();
        // MemoryCleanActivity's class name is passed as a plain string, next to the entry taken
        // from the launching intent.
        openResultPage(size, getString(R.string.memory_boost_option_toast_text), MemoryCleanActivity.class.getName(), entry, "quick_boost_result_page_1738");
    }
}
