/*
 * Reads a CleanResultData from its arguments and fills one icon and two texts, choosing the
 * wording by page type. newInstance packs the values with CleanResultData.toBundle, and
 * onCreateView unpacks them with fromBundle. Only the quick boost text comes from the host
 * activity's intent instead.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The summary at the top of a result page: what the task achieved, by page type (junk or app
 * clean: the size freed and found; memory: the size freed; quick boost: its result text;
 * battery: the apps stopped, the share of battery saved and the hours won; cooling: the
 * temperature measured).
 */
public class ResultFragment extends Fragment {

    public static ResultFragment newInstance(String pageType, long cleanSize, long scanSize, String savePercent,
                                             String saveTime, String appName) {
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(CleanResultData.toBundle(pageType, cleanSize, scanSize, savePercent, saveTime, appName));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_result_summary, container, false);
        // A fragment made without arguments gets an empty bundle, so fromBundle still returns
        // data.
        CleanResultData data = CleanResultData.fromBundle(getArguments() != null ? getArguments() : new Bundle());
        TextView summary = (TextView) root.findViewById(R.id.disk_clean_complete_total_size);
        TextView tip = (TextView) root.findViewById(R.id.disk_clean_complete_tip);
        ImageView icon = (ImageView) root.findViewById(R.id.disk_clean_complete_icon);
        icon.setImageResource(R.drawable.ic_installed);
        String type = data.feedPageType;
        if ("battery_result_page_1738".equals(type)) {
            // For battery, cleanedSize holds the count of apps stopped, not a byte size.
            summary.setText(getString(R.string.result_battery_stopped, data.cleanedSize));
            // The tip needs the saved time and stays empty without it; savePercent is not checked.
            tip.setText(data.saveTime == null ? "" : getString(R.string.result_battery_time, data.savePercent, data.saveTime));
        } else if ("cooling_result_page_1738".equals(type)) {
            // For cooling, cleanedSize holds the measured temperature.
            summary.setText(getString(R.string.result_cooling, data.cleanedSize));
            tip.setText("");
        } else if ("quick_boost_result_page_1738".equals(type)) {
            // The quick boost sends its outcome as a text (see BaseResultActivity).
            summary.setText(requireActivity().getIntent().getStringExtra("result_text"));
            tip.setText("");
        } else if ("memory_result_page_1738".equals(type)) {
            summary.setText(getString(R.string.junk_result_freed, SizeFormatter.format(data.cleanedSize)));
            // The tip names the percentage only when one was passed.
            tip.setText(data.savePercent == null ? "" : getString(R.string.result_memory_percent, data.savePercent));
        } else {
            summary.setText(getString(R.string.junk_result_freed, SizeFormatter.format(data.cleanedSize)));
            // Example: a scannedSize of 0 leaves the tip empty, while any positive size shows the
            // formatted scanned total.
            tip.setText(data.scannedSize > 0 ? getString(R.string.junk_result_scanned, SizeFormatter.format(data.scannedSize)) : "");
        }
        return root;
    }
}
