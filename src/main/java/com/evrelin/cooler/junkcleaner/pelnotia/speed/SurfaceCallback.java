/*
 * Reacts only to the surface becoming available, by passing the VideoPlayView given at
 * construction to VideoPlayView.attachSurface; size changes and frame updates are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.talnero.ads.sharemob.views.VideoPlayView;

/**
 * Hands a VideoPlayView's texture to the player once it becomes available.
 */
public class SurfaceCallback implements TextureView.SurfaceTextureListener {
    private final VideoPlayView playView;

    public SurfaceCallback(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        VideoPlayView.attachSurface(playView);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
