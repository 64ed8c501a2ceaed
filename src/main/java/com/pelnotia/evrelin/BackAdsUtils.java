/*
 * Ends the app after a back press. Unless isBuy is true, it shows "layout_back_ads" on the UI
 * thread and, after a 1500 ms CountDownTimer, calls System.exit(0). When isBuy is true, it falls
 * back to the activity's own onBackPressed.
 */
package com.pelnotia.evrelin;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class BackAdsUtils  {

    public static void funBackBoosterToMain(Activity activity) {
        Log.d("AAAAAAA","XXXXXXXXXXX");
        try {
            if (!AdsBeauty.isBuy(activity, "a")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RelativeLayout lnAdsView = (RelativeLayout) activity.findViewById(ToolsAll.findViewId(activity,"layout_back_ads"));
                            // The null check lets a layout without "layout_back_ads" still reach
                            // the exit timer.
                            if (lnAdsView != null) {
                                Log.d("AAAAAAA","BBBBBBBB");
                                lnAdsView.setVisibility(View.VISIBLE);
                             }
                            // Starts whether or not the layout was shown, so the process exits
                            // after 1500 ms either way. onTick does nothing with its 500 ms ticks.
                            new CountDownTimer(1500, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    System.exit(0);
                                }
                            }.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while showing the layout exits at once instead of after
                            // the delay.
                            System.exit(0);
                            Log.e("Exception", e.getMessage());
                        }
                    }
                });
            } else {
                // onBackPressed runs the activity's normal back handling.
                activity.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
            Log.e("Exception", e.getMessage());
        }
    }
}
