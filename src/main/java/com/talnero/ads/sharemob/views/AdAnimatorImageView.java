/*
 * Stacks two ad images, each inside an AdRevealView, and moves between them as a caller feeds a
 * progress value from 0 to 1 into updateReveal. loadImages starts both image loads, and
 * markViewReady and markSourceReady set two readiness flags; updateReveal does nothing until both
 * are set. The chosen style decides the effect: style 1 fades the top layer, style 2 slides the
 * bottom layer in, and style 3 grows a circular clip over whichever layer is behind, switching
 * sides at the ends of the range.
 */
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BottomImageLoadListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.TopImageLoadListener;
import com.talnero.sharead.R;

import java.util.List;

public class AdAnimatorImageView extends FrameLayout {

    private ImageView topImageView;
    private ImageView bottomImageView;
    private AdRevealView topRevealView;
    private AdRevealView bottomRevealView;

    //style 1:largecard 滑动变透明，2:伪3D 底部出现，3:翻牌
    private int style = 1;
    /**
     * Style 3 only: which layer the circle currently reveals. It becomes true only when progress
     * is exactly 1f and false only when it is exactly 0f, so a sequence that skips the exact ends
     * leaves it unchanged.
     */
    private boolean isFlipped = false;

    /**
     * Both flags must be true before updateReveal acts; nothing in this class clears them again.
     */
    private boolean sourceReady = false;
    private boolean viewReady = false;

    private Context context;

    // Static accessors used by the image load listeners: the top image makes the view ready, the
    // bottom image shows its layer and makes the source ready.
    public static void markViewReady(AdAnimatorImageView view) {
        view.viewReady = true;
    }

    public static void markSourceReady(AdAnimatorImageView view) {
        // The bottom image was hidden in initViews, so it becomes visible only through this call.
        view.bottomImageView.setVisibility(VISIBLE);
        view.sourceReady = true;
    }

    public AdAnimatorImageView(Context context) {
        super(context, null);
        this.context = context;
        initViews();
    }
    public AdAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initViews();
    }

    public AdAnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.adshonor_reveal_imageview_content, this);
        topRevealView = findViewById(R.id.ad_reveal_top);
        bottomRevealView = findViewById(R.id.ad_reveal_buttom);
        topImageView = findViewById(R.id.ad_image_top);
        bottomImageView = findViewById(R.id.ad_image_buttom);
        bottomImageView.setVisibility(GONE);
    }

    public void loadImages(List<String> imageUrls) {
        // imageUrls needs at least two entries: index 0 feeds the top image, with a default colour
        // resource, and index 1 the bottom image.
        ImageLoader.load(getContext(), imageUrls.get(0), topImageView, R.color.feed_adsnonor_photo_default_color, new TopImageLoadListener(this));
        ImageLoader.load(getContext(), imageUrls.get(1), bottomImageView, new BottomImageLoadListener(this));
    }

    public void setStyle(int style) {
        this.style = style;
        if (style == 2) {
            bottomRevealView.setTranslationY(- bottomRevealView.getHeight());
        }
    }

    public void updateReveal(float progress) {
        if (!isReady())
            return;
        switch (style) {
            case 1:
                // Style 1, e.g. progress 0.25 leaves the top layer at alpha 0.75, letting the
                // bottom image show through.
                topRevealView.setAlpha(1f - progress);
                break;
            case 2:
                bottomRevealView.bringToFront();
                // The bottom layer is moved to the front and slides in from below: with height
                // 300, progress 0.5 gives a translation of 150, and progress 1 gives 0.
                bottomRevealView.setTranslationY((int)(bottomRevealView.getHeight() * (1 - progress)));
                break;
            case 3:
                if (isFlipped) {
                    topRevealView.bringToFront();
                    // Circle centred at a quarter of the width and height; its radius is width *
                    // (1 - progress), so it grows from 0 to the full width as progress falls and
                    // uncovers the top layer again.
                    topRevealView.setCircleAttribute(bottomRevealView.getWidth()/4,bottomRevealView.getHeight()/4, 0, bottomRevealView.getWidth() );
                    topRevealView.setProgress(1 - progress);
                } else {
                    bottomRevealView.bringToFront();
                    // Circle centred three quarters across and down; with width 400 and progress
                    // 0.5 the radius is 0 + (400 - 0) * 0.5 = 200.
                    bottomRevealView.setCircleAttribute(topRevealView.getWidth() - topRevealView.getWidth()/4, topRevealView.getHeight() - topRevealView.getHeight()/4, 0, topRevealView.getWidth());
                    bottomRevealView.setProgress(progress);
                }
                if (progress == 1f) {
                    isFlipped = true;
                }
                if (progress == 0f) {
                    isFlipped = false;
                }
                break;
        }
    }

    private boolean isReady() {
        return sourceReady && viewReady;
    }

}
