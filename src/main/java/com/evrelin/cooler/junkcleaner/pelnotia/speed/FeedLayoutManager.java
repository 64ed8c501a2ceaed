/*
 * Gates vertical scrolling of a linear list on its feed view's visibility, so a hidden feed does
 * not scroll.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

/**
 * The result dialog feed's layout manager: a vertical list that scrolls only while the feed is
 * shown.
 */
public class FeedLayoutManager extends LinearLayoutManager {

    final ResultDialogFeedView feedView;

    public FeedLayoutManager(ResultDialogFeedView feedView, Context context) {
        super(context);
        this.feedView = feedView;
    }

    @Override
    public boolean canScrollVertically() {
        // isShown is checked on every call and needs the view and all its ancestors visible; when
        // shown, the base check still applies.
        return feedView.isShown() && super.canScrollVertically();
    }
}
