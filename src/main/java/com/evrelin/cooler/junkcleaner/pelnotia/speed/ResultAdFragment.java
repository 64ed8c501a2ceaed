/*
 * Builds the result page's card feed from two sources. newInstance stores the cleaned size and
 * page type as arguments, and onViewCreated adds the scan size, saved share, saved time and app
 * name from the host activity's intent. Both sources are packed through CleanResultData.toBundle
 * and read back with fromBundle, so the feed gets data in the same shape as the summary fragment.
 * The listener must be set before the view is created, because it is told right after binding. The
 * feed view is set up in onCreateView and released in onDestroyView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

/**
 * The card feed under a clean result (CompleteActivity): it shows the page's cards for the clean
 * just done and tells the host when the result page may show.
 */
public class ResultAdFragment extends Fragment {

    private static final String ARG_CLEAN_SIZE = "cleanSize";
    private static final String ARG_PAGE_TYPE = "feedPageType";

    private ResultPageListener resultPageListener;
    private CompleteAdFeedView feedView;

    /**
     * Create the fragment through here so the arguments that onViewCreated reads are always
     * present; getArguments() is not checked for null there.
     */
    public static ResultAdFragment newInstance(long cleanSize, String pageType) {
        ResultAdFragment fragment = new ResultAdFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CLEAN_SIZE, cleanSize);
        args.putString(ARG_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setResultPageListener(ResultPageListener listener) {
        this.resultPageListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_ad, container, false);
        feedView = view.findViewById(R.id.complete_ad_feed_view);
        // initViews runs before onViewCreated binds the feed, so the feed's views exist when the
        // data arrives.
        feedView.initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host's intent carries the rest of the clean result (see CompleteActivity).
        Intent intent = requireActivity().getIntent();
        // A missing page type falls back to the generic result page type.
        String pageType = getArguments().getString(ARG_PAGE_TYPE);
        Bundle result = CleanResultData.toBundle(pageType == null ? "result_page_1738" : pageType,
                getArguments().getLong(ARG_CLEAN_SIZE), intent.getLongExtra("scanSize", 0),
                intent.getStringExtra("save_percent"), intent.getStringExtra("save_time"), intent.getStringExtra("app_name"));
        feedView.bindFeed(EntrySource.fromIntent(intent), CleanResultData.fromBundle(result));
        // Without a listener the host is never told, so set it before the fragment's view is
        // created.
        if (resultPageListener != null) {
            resultPageListener.showResultPage();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the feed before the view hierarchy goes away; feedView is not null here because
        // onCreateView always assigns it.
        feedView.release();
        super.onDestroyView();
    }
}
