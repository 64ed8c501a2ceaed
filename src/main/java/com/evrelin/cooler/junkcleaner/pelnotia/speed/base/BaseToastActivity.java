/*
 * Shows a short message in its own full-screen activity with a transparent status bar. show starts
 * it in a new task and puts the text under "toast_text". onCreate builds a FrameLayout container,
 * inflates the toast layout into it, then fades the toast view in, holds it, and fades it out with
 * a FadeAnimationListener attached. It also records an entry-source event labelled with the
 * current connection. The Back key is swallowed while it shows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppConfig;
import androidx.appcompat.app.AppCompatActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BucketFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FadeAnimationListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.StatusBarHelper;

public class BaseToastActivity extends AppCompatActivity {
    protected ViewGroup container;
    protected View toastView;
    protected TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container must exist before initToast, which adds the inflated layout to it.
        container = new FrameLayout(this);
        setContentView(container);
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        // initToast must run first: playFadeAnimation finishes at once if toastView was not found.
        initToast();
        playFadeAnimation();

        EntrySource.record(getApplicationContext(), new EntrySource("clean_fm_cleanit_auto_clean_memory"), BucketFormatter.getConnectionLabel(AppConfig.getNetworkState(getApplicationContext())));
    }

    protected void initToast() {

        ViewGroup toastViewGroup = (ViewGroup) LayoutInflater.from(this).inflate(2131361868, null);
        toastView = toastViewGroup.findViewById(2131231715);
        messageText = (TextView) toastViewGroup.findViewById(2131231716);
        // If the extra is missing, the text is null and the view shows nothing.
        String text = getIntent().getStringExtra("toast_text");
        messageText.setText(text);

        container.addView(toastViewGroup);
    }

    public static void show(Context context, String msg) {
        // A null context, or a null or empty message, starts nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Intent intent = new Intent(context, BaseToastActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application, start this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("toast_text", msg);
        context.startActivity(intent);
    }

    protected void playFadeAnimation() {
        if (toastView == null) {
            finish();
            return;
        }

        AlphaAnimation animationShow = new AlphaAnimation(0, 1);
        animationShow.setDuration(200);
        animationShow.setFillAfter(true);
        AlphaAnimation animationHide = new AlphaAnimation(1, 0);
        animationHide.setDuration(200);
        animationHide.setFillAfter(true);
        // Both fades last 200 ms, and the hide waits 1700 ms. The text is fully shown from 200 to
        // 1700 ms and gone at 1900 ms, and fillAfter keeps it invisible afterwards.
        animationHide.setStartOffset(1700);
        // Passing true makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animationShow);
        animationSet.addAnimation(animationHide);
        animationSet.setAnimationListener(new FadeAnimationListener(this));
        toastView.startAnimation(animationSet);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the message cannot be dismissed early; other keys get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
