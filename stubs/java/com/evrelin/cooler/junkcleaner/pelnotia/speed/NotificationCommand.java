// Stand-in for the cmd SDK's stored command (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * A command as the command store keeps it, with its string properties.
 */
public class NotificationCommand {
    private final Map<String, String> properties = new HashMap<>();

    /** The property as an int, or the default when it is missing or not a number. */
    public synchronized int getIntProperty(String key, int defaultValue) {
        try {
            return Integer.parseInt(properties.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }
}
