/*
 * Plays an ad video on a TextureView through a VideoPlayer taken from PlayerHolder. Around the
 * video it shows a mute toggle, a thin progress bar, a duration label, a loading spinner, and
 * replay and continue controls. initView stops the player and registers callback objects built
 * around this view, and those objects reach private state through the static helpers at the top.
 * setNativeAd must be called before play or pausePlayback, because both read the ad's placement
 * id. pausePlayback saves the player position under that id, and play reads it back and passes it
 * as the second argument of setSource.
 */
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ContinueClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ErrorCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ErrorListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InfoCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.InfoListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NativeAd2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PlayClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PlayerHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ReplayClickListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SurfaceCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoCallback;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoPlaybackManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.VideoPlayer;
import com.talnero.ads.circularprogressbar.CircularProgressBar;
import com.talnero.sharead.R;

public class VideoPlayView extends FrameLayout {

    /**
     * Taken from the holder rather than created per view; each playback method checks it for null
     * and does nothing when it is absent.
     */
    private VideoPlayer player;
    private ImageView soundView;
    private TextureView textureView;
    private ProgressBar seekBar;
    private TextView durationView;
    private CircularProgressBar progressBar;

    /**
     * Starts true; play overwrites it with its mute argument, and setMutedFlag can change it from
     * outside.
     */
    private boolean muted = true;
    private boolean paused = false;
    private boolean released = false;
    private boolean looping = false;

    private int cacheSize = 0;
    private int lastPosition = -1;

    private boolean tvCompleteEnabled = true;
    private NativeAd2 nativeAd;

    private FrameLayout completeLayout;
    private LinearLayout continueLayout;
    private TextView completeView;
    private View replayView;
    private View replayIconView;
    private ImageView coverImageView;
    private ImageView coverImage;
    private TextView continueButton;
    private TextView continueMessage;

    public static void resetControls(VideoPlayView view) {
        view.showLoading();
    }

    /**
     * Assigns and returns the flag in one call. It leaves the player volume alone, which only
     * setMuteState changes.
     */
    public static boolean setMutedFlag(VideoPlayView view, boolean muted) {
        view.muted = muted;
        return view.muted;
    }

    /**
     * Exposes the private setMuteState, which updates both the sound icon and the player volume.
     */
    public static void applyMuteState(VideoPlayView view, boolean mute) {
        view.setMuteState(mute);
    }

    public static boolean isMuted(VideoPlayView view) {
        return view.muted;
    }

    /**
     * Exposes updateSurface so the surface can be attached again later, after the texture has
     * become available.
     */
    public static void attachSurface(VideoPlayView view) {
        view.updateSurface();
    }

    public static VideoPlayer getPlayer(VideoPlayView view) {
        return view.player;
    }

    /**
     * These listener objects are built in field initialisers, which run before initView, so they
     * exist when initView registers them on the player and views.
     */
    private OnClickListener clickListener = new PlayClickListener(this);

    private TextureView.SurfaceTextureListener surfaceListener = new SurfaceCallback(this);

    private InfoListener playbackListener = new InfoCallback(this);

    private SizeListener statusListener = new SizeCallback(this);

    private VideoListener eventListener = new VideoCallback(this);

    private ErrorListener bufferListener = new ErrorCallback(this);

    public VideoPlayView(Context context) {
        super(context);
        initView(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.sm_media_play, this);

        this.player = PlayerHolder.getInstance().getPlayer();
        // The player is stopped before this view's listeners are registered on it, so the view
        // starts from a stopped player.
        player.stop();
        player.setSizeListener(statusListener);
        player.setInfoListener(playbackListener);
        player.setVideoListener(eventListener);
        player.setErrorListener(bufferListener);

        textureView = (TextureView) findViewById(R.id.texture);
        // The black background is applied only on API 23 (M) and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            textureView.setBackgroundColor(Color.BLACK);
        }
        textureView.setSurfaceTextureListener(surfaceListener);

        seekBar = (ProgressBar) findViewById(R.id.min_seek);
        durationView = (TextView) findViewById(R.id.sm_video_duration);
        soundView = (ImageView) findViewById(R.id.img_sound);
        soundView.setOnClickListener(clickListener);

        completeView = (TextView) findViewById(R.id.tv_complete);
        replayView = findViewById(R.id.tv_replay);
        replayIconView = findViewById(R.id.iv_replay);
        completeLayout = (FrameLayout) findViewById(R.id.fl_complete);
        coverImageView = (ImageView) findViewById(R.id.cover_image);
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        continueLayout = (LinearLayout) findViewById(R.id.continue_layout);
        continueMessage = (TextView) findViewById(R.id.continue_message);
        continueButton = (TextView) findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new ContinueClickListener(this));
        replayIconView.setOnClickListener(new ReplayClickListener(this));
        replayView.setOnClickListener(new ReplayClickListener(this));
    }

    public void setNativeAd(NativeAd2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setCoverImg(ImageView img) {
        coverImage = img;
        setCoverImageDrawable();
    }

    private void setCoverImageDrawable() {
        // Does nothing until both the supplied image and the inflated cover view exist, so
        // setCoverImg with null is a no-op.
        if (coverImage == null || coverImageView == null) {
            return;
        }
        // The same drawable is used as both the image content and the background.
        coverImageView.setImageDrawable(coverImage.getDrawable());
        coverImageView.setBackgroundDrawable(coverImage.getDrawable());
    }

    public void play(String url, boolean mute) {
        if (player == null) {
            return;
        }
        // The spinner is shown first, and muted is stored before setMuteState so the icon and
        // volume match the argument.
        progressBar.setVisibility(VISIBLE);
        muted = mute;
        updateSurface();
        setMuteState(muted);

        // Reads the position that pausePlayback saved for this placement; nativeAd must already be
        // set, or this dereference fails.
        cacheSize = VideoPlaybackManager.getInstance().getPosition(nativeAd.getPlacementId());
        player.setSource(url, cacheSize);
    }

    private void setMuteState(boolean mute) {
        soundView.setVisibility(VISIBLE);
        // The icon's selected state mirrors the mute flag, with selected meaning muted.
        soundView.setSelected(mute);
        if (player != null) {
            // player volume: 0 when muted, 100 otherwise
            player.setVolume(mute ? 0 : 100);
        }
    }

    private void updateSurface() {
        // Returns without attaching when the texture is not yet available; attachSurface lets
        // other code retry once it is.
        if (player == null || !textureView.isAvailable()) return;

        // Each call wraps the current SurfaceTexture in a new Surface.
        Surface surface = new Surface(textureView.getSurfaceTexture());
        player.setSurface(surface);
    }

    public void replay() {
        if (player == null) {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        // Clears the continue, completion and cover overlays and restores the progress bar and
        // sound icon before the player restarts.
        continueLayout.setVisibility(View.GONE);
        completeLayout.setVisibility(View.GONE);
        coverImageView.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        soundView.setVisibility(View.VISIBLE);
        player.restart();
    }

    public void stopPlayback() {
        if (player == null) return;

        player.start();
    }

    public void pausePlayback() {
        // Returns early for ads that are not playable. The position is saved only once the player
        // is prepared, so a pause during loading keeps whatever was saved before.
        if (player == null || !nativeAd.isPlayable()) return;
        if (player.isPrepared()) {
            VideoPlaybackManager.getInstance().savePosition(nativeAd.getPlacementId(), player.getPosition());
        }
        player.pause();
    }

    public void setTvCompleteViewEnable(boolean enable) {
        tvCompleteEnabled = enable;
    }

    public void setDuration(int duration) {
        // The duration becomes the bar's maximum, so later progress and cache values must use the
        // same units.
        seekBar.setMax(duration);
        durationView.setText(SizeFormatter.format(duration));
    }

    public void setCurrentProgress(int position) {
        seekBar.setProgress(position);
    }

    public void setCachDuraion(int duraion) {
        // Drawn as the bar's secondary progress, on the same scale as the maximum set by
        // setDuration.
        seekBar.setSecondaryProgress(duraion);
    }

    private void showLoading() {
        // Shows the spinner and hides the continue prompt, then calls stopPlayback; resetControls
        // exposes this to other classes.
        progressBar.setVisibility(VISIBLE);
        continueLayout.setVisibility(GONE);
        stopPlayback();
    }


}
