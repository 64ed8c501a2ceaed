/*
 * Immutable message data plus one mutable flag, read, which callers set through setRead.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A message the cloud sent to the app, held by AdManager2 and listed in the message centre: its
 * kind, its content (a CommonMessageContent for text and image messages), when it arrived and
 * whether the user has seen it.
 */
public class CloudMessage {
    private final MessageType messageType;
    private final Object content;
    private final long time;
    /**
     * Starts false, so a new message counts as unseen until setRead(true) is called.
     */
    private boolean read;

    public CloudMessage(MessageType messageType, Object content, long time) {
        this.messageType = messageType;
        this.content = content;
        this.time = time;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Object getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
