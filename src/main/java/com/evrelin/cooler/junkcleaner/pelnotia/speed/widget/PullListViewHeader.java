/*
 * A pull-to-refresh header whose inflated container starts at zero height and grows through
 * setVisiableHeight as the list is pulled. Bottom gravity makes the content appear from below.
 * setState moves between normal, ready and loading. Loading hides the arrow and shows the progress
 * bar, ready rotates the arrow up over 180 ms, and going from ready back to normal rotates it down
 * again. setIndicatorStyle swaps the arrow image, progress drawable and text colour.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

public class PullListViewHeader extends LinearLayout {


    private FrameLayout container;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView statusText;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private final int rotateAngle = 180;

    // 0 = normal, 1 = ready, 2 = loading
    private int state = 0;

    public PullListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public PullListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Zero height keeps the header collapsed until setVisiableHeight sets a height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.cleaner_master_pull_refresh_header_layout, null);
        addView(container, params);

        setGravity(Gravity.BOTTOM);

        // These lookups search the container added above, so the ids must exist in the inflated
        // layout.
        arrow = (ImageView) findViewById(R.id.refresh_header_list_arrow);
        statusText = (TextView) findViewById(R.id.refresh_header_list_status);
        progressBar = (ProgressBar) findViewById(R.id.refresh_header_list_progressbar);

        rotateUpAnimation = new RotateAnimation(0.0f, -rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        // Fill-after holds the arrow in its rotated pose once the animation ends, until
        // clearAnimation resets it.
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-rotateAngle, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);
    }

    public void setState(int newState) {
        // Repeating the current state is ignored, so running animations are not restarted.
        if (newState == state) {
            return;
        }
        if (newState == 2) {
            arrow.clearAnimation();
            arrow.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        switch (newState) {
        case 0:
            // Leaving ready rotates the arrow back down; leaving loading only resets it, since the
            // arrow was hidden.
            if (state == 1) {
                arrow.startAnimation(rotateDownAnimation);
            }
            if (state == 2) {
                arrow.clearAnimation();
            }

            statusText.setText(R.string.refresh_header_listview_normal);
            break;
        case 1:
            if (state != 1) {
                arrow.clearAnimation();
                arrow.startAnimation(rotateUpAnimation);
                statusText.setText(R.string.refresh_header_listview_ready);
            }
            break;
        case 2:
            statusText.setText(R.string.refresh_header_listview_loading);
            break;
        default:
            break;
        }

        state = newState;
    }

    public void setVisiableHeight(int height) {
        // Negative heights are clamped to 0, which fully collapses the header.
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // This reads the laid-out height, which can lag a value just set until the next layout
        // pass.
        return container.getHeight();
    }

    public void setIndicatorStyle(int arrowImageId, int progressDrawableId, int textColor) {
        arrow.setImageResource(arrowImageId);
        progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(progressDrawableId));
        statusText.setTextColor(textColor);
    }

}
