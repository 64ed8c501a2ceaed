/*
 * Playback contract for a video source drawn on a Surface. Callers set the source with a start
 * position, the surface and the listeners, then control playback with start, pause, stop and
 * restart, and query the position, playing and prepared state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.Surface;

public interface VideoPlayer {
    void pause();

    /** volume: 0 (muted) to 100. */
    void setVolume(int volume);

    /** Plays the source again from its start. */
    void restart();

    void setErrorListener(ErrorListener errorListener);

    void setInfoListener(InfoListener infoListener);

    void setSizeListener(SizeListener sizeListener);

    void setSource(String source, int startPosition);

    void setSurface(Surface surface);

    void setVideoListener(VideoListener videoListener);

    void start();

    void stop();

    int getPosition();

    boolean isPlaying();

    boolean isPrepared();
}
