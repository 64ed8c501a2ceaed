/*
 * Constants in order NORMAL_MSG, IMAGE_MSG; MessageAdapter shows an image only for IMAGE_MSG.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The kinds of cloud message: plain text, or text with an image.
 */
public enum MessageType {
    NORMAL_MSG,
    IMAGE_MSG
}
