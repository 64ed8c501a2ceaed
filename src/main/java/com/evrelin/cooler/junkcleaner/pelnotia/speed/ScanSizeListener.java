/*
 * Rewrites the status line with the formatted junk size each time the counting-up view reports a
 * new size. It adds the current dots decoration only while the scan is unfinished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ScanSizeListener implements SizeListener2 {
    final HomeViewHolder home;

    ScanSizeListener(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void onSizeChanged(long size) {
        String heads = "";
        String tails = "";
        if (!home.scanFinished) {
            for (int i = 0; i < home.dotCount; i++) {
                heads += " ";
                tails = tails + ".";
            }
        }
        home.statusText.setText(heads + home.context.getString(R.string.en_mainpage_title_cleanneeded, SizeFormatter.format(size)) + tails);
    }
}
