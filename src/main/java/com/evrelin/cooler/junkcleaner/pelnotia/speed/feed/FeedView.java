/*
 * Abstract FrameLayout base for card feeds: it holds the RecyclerView, its LinearLayoutManager and
 * CardAdapter, the feed data, a footer card and an AdRefreshManager, which subclasses fill in when
 * they build and bind their list. The back key scrolls a scrolled list to its top instead of being
 * handled normally. A configuration change passes the new orientation to the adapter. Subclasses
 * supply checkLoadMore and may replace trackExposure.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdRefreshManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdOptions;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CardAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FeedData;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SwitchCard;

/**
 * feed 列表视图的基类
 */
public abstract class FeedView extends FrameLayout {

    public Context context;
    public RecyclerView recyclerView;

    public CardAdapter adapter;
    protected AdRefreshManager exposureTracker;
    public LinearLayoutManager layoutManager;
    public FeedData feedData;
    public SwitchCard footer;

    public FeedView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A non-zero vertical offset means the list is not at its top, so the key is consumed and
        // the list scrolls up; at the top, or before a subclass has set recyclerView, the key goes
        // to the normal FrameLayout handling.
        if (recyclerView != null && recyclerView.computeVerticalScrollOffset() != 0) {
            // The scroll-back path depends on findFirstVisibleItemPosition(). This needs layoutManager to be
            // set whenever recyclerView is.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                // With item 0 still partly on screen, scrolling by minus the offset lands exactly
                // on the top, e.g. an offset of 240 px gives a scroll of -240.
                recyclerView.smoothScrollBy(0, -recyclerView.computeVerticalScrollOffset());
            } else {
                // Further down, the layout manager scrolls to position 0 itself.
                recyclerView.smoothScrollToPosition(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // adapter stays null until a subclass binds a feed, so a rotation before that changes
        // nothing.
        if (adapter != null) {
            adapter.setSpanCount(newConfig.orientation);
        }
    }


    protected abstract void checkLoadMore();

    /**
     * footer 是一种特殊卡片
     */
    public SwitchCard createFooter() {
        AdOptions adOptions = new AdOptions();
        //小尾巴的样式
        adOptions.put("style", "ps_footer");
        // The footer is kept in the field as well as returned, so subclasses can read the same
        // card back later.
        footer = new SwitchCard(adOptions);
        return footer;
    }

    protected void trackExposure(int topMargin) {
        // exposureTracker is null until a subclass creates it, so earlier calls do nothing.
        if (exposureTracker != null) {
            exposureTracker.scheduleRefresh(topMargin);
        }
    }
}
