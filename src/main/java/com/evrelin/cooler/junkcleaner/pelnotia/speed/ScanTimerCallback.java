/*
 * Runs when the scan timer set up by ScanningViewHolder fires, ending the in-progress display. It
 * hides the progress bar and then shows either the close layout or a status string, depending on
 * the holder's placement; the exception argument is not used.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ScanTimerCallback extends AsyncCallback {
    final ScanningViewHolder holder;

    ScanTimerCallback(ScanningViewHolder scanningViewHolder)
    {
        holder = scanningViewHolder;
    }

    @Override
    public void callback(Exception exception)
    {
        // result pages show the close button instead of the status text
        if (holder.placement.equals("battery_result_page_1738") ||holder.placement.equals("memory_result_page_1738") ||holder.placement.equals("cooling_result_page_1738") ||holder.placement.equals("result_page_1738") ||holder.placement.equals("app_cleaner_result_page_1738"))
        {
            holder.retryLayout.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
        } else
        {
            holder.retryLayout.setVisibility(View.GONE);
            // In this branch the status text keeps its current visibility; only its text changes.
            holder.statusText.setText(holder.itemView.getContext().getResources().getString(2131558859));
        }
        holder.progressBar.setVisibility(View.GONE);
    }
}
