/*
 * Stacks a full-size, centred TextView and an arrow ImageView at the end of a FrameLayout. The
 * text setters and getters pass straight through to the TextView. fadeInText and startArrowAnim
 * each animate only their own child, so both can run at once, and the arrow's visibility can also
 * be set directly.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An ad's call-to-action button whose text can fade in and whose arrow can slide, used as
 * ad_cta_text in the poster ad cards.
 */
public class FadeInTextButton extends FrameLayout {

    private final TextView textView;
    private final ImageView arrowView;

    public FadeInTextButton(Context context) {
        this(context, null);
    }

    public FadeInTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Added first, so the arrow added after it is drawn over the text at the end edge.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.ic_media_play);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TextView getFadeInTextBt() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /** Shows the text, fading it in. */
    public void fadeInText(String text) {
        textView.setText(text);
        // Alpha is set to 0 first, so every call fades in from invisible even when text was
        // already showing.
        textView.setAlpha(0f);
        textView.animate().alpha(1f).setDuration(500L).start();
    }

    /** Slides the arrow out and back once. */
    public void startArrowAnim() {
        // Shows the arrow even if setFadeInArrowVisible had hidden it.
        arrowView.setVisibility(View.VISIBLE);
        // Slides 20 pixels toward the end over 300 ms, then back to 0 over another 300 ms.
        arrowView.animate().translationX(20f).setDuration(300L)
                .withEndAction(() -> arrowView.animate().translationX(0f).setDuration(300L).start()).start();
    }

    public void setFadeInArrowVisible(int visibility) {
        arrowView.setVisibility(visibility);
    }
}
