/*
 * Lazily created singleton that holds one SystemVideoPlayer. Every caller of getPlayer shares the
 * same player, with its source, surface and listeners.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class PlayerHolder {
    private static volatile PlayerHolder instance;
    private final VideoPlayer player = new SystemVideoPlayer();

    private PlayerHolder() {
    }

    public static PlayerHolder getInstance() {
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
        return this.player;
    }
}
