/*
 * setSource resets the MediaPlayer and prepares the new source asynchronously. The prepared flag
 * gates every call that needs a prepared player. playWhenReady remembers start or pause requests
 * made before preparation ends, so onPrepared can honour them. stop returns the player to the
 * unprepared state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

/**
 * The VideoPlayer of the ShareMob video views, played by the device's MediaPlayer: a source is
 * prepared in the background and starts at its saved position once ready.
 */
public class SystemVideoPlayer implements VideoPlayer {
    private static final String TAG = "Ad.Video.Player";

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    @Override
    public void setSource(String source, final int startPosition) {
        // reset returns the player to its idle state, so a new data source can be set whatever it
        // was playing before.
        mediaPlayer.reset();
        prepared = false;
        // Playback starts as soon as preparation ends, unless pause() is called first.
        playWhenReady = true;
        try {
            mediaPlayer.setDataSource(source);
        } catch (IOException e) {
            Logger.e(TAG, "cannot open " + source, e);
            // No listener is set and nothing is prepared, so the player stays unprepared.
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                // The seek happens before start, so playback begins at startPosition; e.g. 15000
                // starts 15 s in.
                player.seekTo(startPosition);
                if (playWhenReady) {
                    player.start();
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    /** volume: 0 (silent) to 100 (full). */
    @Override
    public void setVolume(int volume) {
        // The same gain goes to both channels; e.g. 50 gives 0.5f.
        mediaPlayer.setVolume(volume / 100f, volume / 100f);
    }

    @Override
    public void start() {
        playWhenReady = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        // The isPlaying check means pause is only issued while playing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void restart() {
        playWhenReady = true;
        // Before preparation this only sets playWhenReady; onPrepared then seeks to the start
        // position given to setSource, not to 0.
        if (prepared) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    /** Drops the source; the next setSource prepares anew. */
    @Override
    public void stop() {
        mediaPlayer.reset();
        prepared = false;
    }

    @Override
    public int getPosition() {
        // 0 until the source is prepared, and again after stop.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    // The listener types declare no events, so the player has nothing to tell them.
    @Override
    public void setErrorListener(ErrorListener errorListener) {
    }

    @Override
    public void setInfoListener(InfoListener infoListener) {
    }

    @Override
    public void setSizeListener(SizeListener sizeListener) {
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
    }
}
