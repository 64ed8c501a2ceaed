/*
 * Builds a video cover from the sm_video_cover layout, with a cover image, a start button and a
 * duration label. The image and the button share one CoverClickListener that is given this view.
 * The callback stored by setOnClickCallback is read from outside through the static
 * getClickCallback, so it should be set before either view can be tapped.
 */
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ClickCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CoverClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.talnero.sharead.R;

public class VideoCoverView extends FrameLayout {
    private ImageView coverView;
    private ImageView startButtonView;
    private TextView durationView;
    private ClickCallback clickCallback;

    /**
     * Field initialisers run after super() and before the constructor body, so this listener
     * already exists when initView attaches it.
     */
    private OnClickListener clickListener = new CoverClickListener(this);

    public static ClickCallback getClickCallback(VideoCoverView view) {
        return view.clickCallback;
    }

    public VideoCoverView(Context context) {
        super(context);
        initView(context);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.sm_video_cover, this);

        coverView = (ImageView) findViewById(R.id.sm_cover_image);
        startButtonView = (ImageView) findViewById(R.id.sm_start_button);
        durationView = (TextView) findViewById(R.id.sm_video_duration);

        startButtonView.setOnClickListener(clickListener);
        coverView.setOnClickListener(clickListener);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public ImageView getStartBtnView() {
        return startButtonView;
    }

    public void setOnClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * The value is multiplied by 1000 before formatting, so 90 reaches SizeFormatter as 90000.
     */
    public void setDate(long date) {
        durationView.setText(SizeFormatter.format(date * 1000));
    }

}
