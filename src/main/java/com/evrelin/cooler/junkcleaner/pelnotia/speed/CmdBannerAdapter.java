/*
 * Builds the command banner view on the task scheduler and hands it to the callback straight away,
 * with no error.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.ads.cmd.CmdAdView;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads the command banner ("cmdbanner"): a {@link CmdAdView} for the placement, handed on as the
 * ad at once; it shows its command's image once the command SDK has loaded it.
 */
public class CmdBannerAdapter extends AdAdapter {

    public CmdBannerAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(final Context context, final AdRequest request, final AdLoadCallback callback) {
        TaskScheduler.execute(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                CmdAdView adView = new CmdAdView(context);
                adView.setAdUnitId(request.unitId);
                adView.loadAd();
                // Delivered right after loadAd is called, so the view reaches the caller before
                // its image has loaded; the null argument means no error.
                deliver(request, callback, adView, null);
            }
        });
    }
}
