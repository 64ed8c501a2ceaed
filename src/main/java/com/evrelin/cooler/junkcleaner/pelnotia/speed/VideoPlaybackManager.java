/*
 * A process-wide singleton whose whole state is one current target and a map from placement id to
 * a saved millisecond position. Targets go through requestPlay, and placements read and write
 * their position around each play.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets one ad video play at a time: a target asking to play stops the one playing before it. It
 * also keeps where each placement's video stopped, so the next play resumes there.
 */
public class VideoPlaybackManager {
    private static final VideoPlaybackManager INSTANCE = new VideoPlaybackManager();

    /**
     * Keyed by placement id. A later save for the same id overwrites the earlier one, and entries
     * are never removed here.
     */
    private final Map<String, Integer> positions = new HashMap<>();
    /**
     * The target most recently passed to requestPlay. It stays set after that target stops,
     * because nothing here clears it.
     */
    private VideoPlayTarget playing;

    public static VideoPlaybackManager getInstance() {
        return INSTANCE;
    }

    public void requestPlay(VideoPlayTarget target) {
        // A repeat request from the target already playing does not stop it first; startPlay is
        // still called on it again.
        if (playing != null && playing != target) {
            playing.stopPlay();
        }
        playing = target;
        target.startPlay();
    }

    /** The saved position in milliseconds of the placement's video, 0 when none is saved. */
    public int getPosition(String placementId) {
        // A missing entry would throw when unboxed to int, so a null is turned into 0 before
        // returning.
        Integer position = positions.get(placementId);
        return position == null ? 0 : position;
    }

    public void savePosition(String placementId, int position) {
        positions.put(placementId, position);
    }
}
