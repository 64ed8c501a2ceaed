// Stand-in for the cmd SDK's command store (outside code); with no command server it holds no
// commands.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored commands by id, and their properties.
 */
public final class NotificationCommandStore {
    private static final NotificationCommandStore INSTANCE = new NotificationCommandStore();

    private final Map<String, NotificationCommand> commands = new HashMap<>();

    public static NotificationCommandStore getInstance() {
        return INSTANCE;
    }

    public synchronized NotificationCommand getCommand(String id) {
        return commands.get(id);
    }

    /** Sets a property of the stored command with the id; an unknown id changes nothing. */
    public synchronized void setProperty(String id, String key, String value) {
        NotificationCommand command = commands.get(id);
        if (command != null) {
            command.setProperty(key, value);
        }
    }
}
