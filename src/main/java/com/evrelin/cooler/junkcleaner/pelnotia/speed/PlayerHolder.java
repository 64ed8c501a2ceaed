package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Single shared holder of the current video player.
 */
public class PlayerHolder {
    private static volatile PlayerHolder instance;
    private VideoPlayer player = null;

    private PlayerHolder() {
    }

    public static PlayerHolder getInstance() {
        // Double-checked creation; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (PlayerHolder.class) {
                if (instance == null) {
                    instance = new PlayerHolder();
                }
            }
        }
        return instance;
    }

    public VideoPlayer getPlayer() {
        // Nothing in this class assigns the player, so this returns null unless it is set
        // elsewhere.
        return this.player;
    }
}
