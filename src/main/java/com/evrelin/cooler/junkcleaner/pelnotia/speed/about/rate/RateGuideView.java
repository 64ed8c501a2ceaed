package com.evrelin.cooler.junkcleaner.pelnotia.speed.about.rate;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The hint shown over the store page after the rate card opened it: it asks for five stars.
 */
public class RateGuideView {

    private final Context context;

    public RateGuideView(Context context) {
        // Keeps the application context, so the delayed toast holds no activity and can still show
        // after the caller's screen is gone.
        this.context = context.getApplicationContext();
    }

    public void showDelayed(long delayMillis) {
        // Posting to the main looper lets this be called from any thread, since a toast needs a
        // looper thread. Nothing cancels the post once made.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> Toast.makeText(context, R.string.rate_guide_text, Toast.LENGTH_LONG).show(), delayMillis);
    }
}
