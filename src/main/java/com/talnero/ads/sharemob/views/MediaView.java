/*
 * Shows a native ad's media in one of three forms picked by its creative type: a two-image
 * AdAnimatorImageView, a single photo that scrolls within a 1.91:1 frame, or a video cover that
 * can be swapped for a VideoPlayView. As a VideoPlayTarget it is registered with
 * VideoPlaybackManager on attach when the ad auto-plays, and startPlay and stopPlay add or remove
 * the player while the cover hides or reappears. Detaching from the window stops any playback. The
 * video source is a local cache file named after the URL's hash when that file exists, otherwise
 * the remote URL.
 */
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdData2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CoverClickCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ImageLoader;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.Logger;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NativeAd2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ScreenInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoDownloadTask;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoPlayTarget;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoPlaybackManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ViewUtils;
import com.talnero.sharead.R;

public class MediaView extends FrameLayout implements VideoPlayTarget {

    private NativeAd2 nativeAd;
    private AdAnimatorImageView animatorImage;
    private ImageView photoView;
    private FrameLayout videoLayout;
    private VideoCoverView coverView;
    private VideoPlayView playView;

    private int imageHeight = 0;
    private int totalHeight = 0;

    /**
     * Set when auto-play is requested and passed to VideoPlayView.play; stopPlayback clears it.
     */
    private boolean playRequested = false;

    private boolean tvCompleteEnabled = true;

    public MediaView(Context context) {
        super(context);
        initViews(context);
    }

    public MediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public MediaView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews(context);
    }

    private void initViews(Context context) {
        // Children are not clipped to this view's bounds, so a translated photo can draw beyond
        // them.
        setClipChildren(false);
        inflate(context, R.layout.sm_media_view, this);
        videoLayout = findViewById(R.id.super_video_layout);

        coverView = findViewById(R.id.cover_image);
        coverView.setVisibility(View.VISIBLE);
        coverView.setOnClickCallback(new CoverClickCallback(this));
    }

    public void setNativeAd(NativeAd2 ad) {
        nativeAd = ad;
        int layoutType = nativeAd.getCreativeType();
        if (isAnimatorType(layoutType)) {
            // Animator and photo forms discard the inflated video layout and cover before adding
            // their own child.
            removeAllViews();
            animatorImage = new AdAnimatorImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            animatorImage.setLayoutParams(params);
            animatorImage.setStyle(ad.getAnimatorStyle());
            animatorImage.loadImages(ad.getImageUrls());
            // Progress 0 is the resting state; updateReveal ignores it until both images have
            // loaded.
            animatorImage.updateReveal(0);
            addView(animatorImage);
        } else if (isImageType(layoutType)) {
            removeAllViews();
            photoView = new ImageView(getContext());
            int w = ScreenInfo.get(getContext()).width - getPaddingLeft() - getPaddingRight();
            // Frame height is width / 1.91: for w = 1080 that is 565; a square 1200x1200 image
            // then gives imageHeight 1080 and bottomSpace 565 - 1080 = -515.
            totalHeight = (int) ((float)w/1.91f);
            // Integer arithmetic; the ad's image width must be non-zero.
            imageHeight = w * nativeAd.getImageHeight() / nativeAd.getImageWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, imageHeight);
            photoView.setLayoutParams(lp);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(photoView);
            int bottomSpace = totalHeight - imageHeight;
            ViewUtils.setBottomMargin(photoView, bottomSpace);
            ImageLoader.load(getContext(), nativeAd.getImageUrl(), photoView);
        } else if (isCoverType(layoutType)) {
            // The cover form keeps the inflated layout; a creative type matching none of the three
            // checks leaves the view as it is.
            videoLayout.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.VISIBLE);
            coverView.setDate(nativeAd.getVideoDuration());
            ImageLoader.load(getContext(), nativeAd.getImageUrl(), coverView.getCoverView(), R.color.feed_adsnonor_photo_default_color);
        }
    }

    /**
     * Clamps the upward shift between 0 and photoHeight - totalHeight, so a photo taller than the
     * frame scrolls up to reveal its lower part.
     */
    public void setImageTranslationY(float planeY, float viewTop) {
        if (photoView == null)
            return;
        // For a 1080 photo in a 565 frame: move 200 gives -200, move 600 is capped at -515, and a
        // negative move gives 0; a photo shorter than the frame stays at 0.
        float move = planeY - viewTop;
        if (move < 0) {
            photoView.setTranslationY(0);
        } else if (move > photoView.getHeight() - totalHeight) {
            photoView.setTranslationY(Math.min(0, totalHeight - photoView.getHeight()));
        } else {
            photoView.setTranslationY(-move);
        }
    }

    public ImageView getCoverView() {
        return coverView.getCoverView();
    }

    private void startPlayback() {
        String playUrl;
        // The cached file is used only if it exists; otherwise the ad's video URL is played.
        if (hasCachedFile() && getFile() != null) {
            playUrl = getFile().getAbsolutePath();
        } else {
            playUrl = nativeAd.getVideoUrl();
        }
        Logger.d("Ad.Video.MediaView", "doStartPlay url : " + playUrl);
        coverView.setVisibility(INVISIBLE);
        LayoutParams mediaParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Each start builds a new player view over the hidden cover.
        playView = new VideoPlayView(getContext());
        playView.setTvCompleteViewEnable(tvCompleteEnabled);
        videoLayout.addView(playView, mediaParams);
        // The duration is cast to int before multiplying by 1000, so a value of 15 becomes 15000.
        playView.setDuration((int) nativeAd.getVideoDuration() * 1000);
        playView.setNativeAd(nativeAd);
        playView.setCoverImg(coverView.getCoverView());
        playView.play(playUrl, playRequested);
    }

    private AdData2 getFile() {
        if (nativeAd == null)
            return null;

        if (nativeAd.hasVideo()) {
            AdData2 dir = VideoDownloadTask.getCacheDir();
            // Creates the cache directory on demand; the file name is the decimal hash of the
            // video URL, so one URL maps to one file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String url = nativeAd.getVideoUrl();
            return AdData2.create(dir, String.valueOf(url.hashCode()));
        }
        return null;
    }

    private boolean hasCachedFile() {
        AdData2 cacheFile = getFile();
        return cacheFile != null && cacheFile.exists();
    }

    private void stopPlayback() {
        playRequested = false;
        // The cover is shown again even when no player was created.
        coverView.setVisibility(VISIBLE);
        if (playView == null)
            return;
        playView.pausePlayback();
        videoLayout.removeView(playView);
    }

    private void maybeAutoPlay() {
        if (nativeAd == null) {
            return;
        }
        // Only valid ads with video and auto-play set ask VideoPlaybackManager to play this view.
        if (nativeAd.isValid() && nativeAd.hasVideo()) {
            if (nativeAd.isAutoPlay()) {
                playRequested = true;
                VideoPlaybackManager.getInstance().requestPlay(this);
            }
        }
    }

    @Override // android.view.View
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.d("Ad.Video.MediaView", "onWindowFocusChanged : " + hasWindowFocus);
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeAutoPlay();
        Logger.d("Ad.Video.MediaView", "onAttachedToWindow");
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window pauses and removes any player and brings the cover back.
        stopPlayback();
        Logger.d("Ad.Video.MediaView", "onDetachedFromWindow");
    }


    @Override
    public void startPlay() {
        if (nativeAd == null) {
            return;
        }
        startPlayback();
    }

    @Override
    public void stopPlay() {
        stopPlayback();
    }

    /**
     * Type codes are tested in setNativeAd in the order animator, image, cover.
     */
    private boolean isAnimatorType(int type) {
        return type == 8
                ||  type == 13;
    }

    private boolean isImageType(int type) {
        return type == 9;
    }

    private boolean isCoverType(int type) {
        return type == 4
                ||  type == 7
                ||  type == 12;
    }
}
