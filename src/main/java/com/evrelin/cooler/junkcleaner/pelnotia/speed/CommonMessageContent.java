/*
 * Immutable holder of a cloud message's three strings, set once in the constructor and read back
 * through getters.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The content of a text or image cloud message: its title, its text and, for an image message,
 * the image's address.
 */
public class CommonMessageContent {
    private final String title;
    private final String text;
    private final String imageUrl;

    public CommonMessageContent(String title, String text, String imageUrl) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
