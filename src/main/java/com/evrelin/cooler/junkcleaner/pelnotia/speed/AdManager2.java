/*
 * Holds the one shared store of cloud commands and cloud messages, and sends command show,
 * duration and click events to Stats. Messages are pulled lazily: every read of the message lists
 * first merges the remote config's "messages" JSON into the held list. A set of already taken
 * entries stops later reads from adding the same entry again. Commands are copied under their own
 * lock before sorting, so the shared list is never reordered.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.flurry.android.FlurryConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cloud commands the config server has handed out (splash images, messages), and the reports
 * of their shows and clicks. This build has no config server: the command list stays empty, and
 * the messages come from the remote config's "messages" list.
 */
public class AdManager2 {
    /**
     * Eager singleton, so every caller shares the same command list, message list and
     * taken-message set.
     */
    private static final AdManager2 INSTANCE = new AdManager2();
    private final List<AdConfig2> commands = new ArrayList<>();
    /**
     * Wrapped as a synchronized list because getMessages hands out the list itself. Callers that
     * iterate it should hold its lock, as getUnreadMessages does.
     */
    private final List<CloudMessage> messages = Collections.synchronizedList(new ArrayList<CloudMessage>());
    /**
     * Keys are each entry's full JSON text. An entry changed in any field is taken again as a new
     * message, and identical entries are taken only once. The set is touched only inside the
     * synchronized takeConfigMessages.
     */
    private final Set<String> takenMessages = new HashSet<>();

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /** The first command with splash content in the commands' order, or null. */
    public static AdConfig2 getFlashItem() {
        List<AdConfig2> ordered;
        synchronized (INSTANCE.commands) {
            // Copying under the lock keeps the sort and the scan off the shared list.
            ordered = new ArrayList<>(INSTANCE.commands);
        }
        // The order comes from AppSizeComparator over the manager, and the first matching command
        // after the sort wins.
        Collections.sort(ordered, new AppSizeComparator(INSTANCE));
        for (AdConfig2 command : ordered) {
            // Only rotatable content or content with an action counts as splash content; commands
            // with other content are skipped.
            if (command.getContent() instanceof AdItemRotatable || command.getContent() instanceof AdItemWithAction) {
                return command;
            }
        }
        return null;
    }

    /** The splash is on screen. */
    public void recordShow(AdConfig2 command) {
        report("CMD_Showed", command, null);
    }

    /** The splash was left after the given time on screen. */
    public void reportShow(AdConfig2 command, long duration) {
        // The duration is sent as decimal text; for example, 3500 becomes "3500".
        report("CMD_ShowDuration", command, String.valueOf(duration));
    }

    public void reportClick(AdConfig2 command) {
        report("CMD_Clicked", command, null);
    }

    /** The cloud messages for the message centre: the held list itself, oldest first. */
    public List<CloudMessage> getMessages() {
        // The merge runs on every call, so new config entries show up the next time the list is
        // read.
        takeConfigMessages();
        return messages;
    }

    /** The messages the user has not seen yet, oldest first. */
    public List<CloudMessage> getUnreadMessages() {
        takeConfigMessages();
        List<CloudMessage> unread = new ArrayList<>();
        synchronized (messages) {
            for (CloudMessage message : messages) {
                if (!message.isRead()) {
                    unread.add(message);
                }
            }
        }
        return unread;
    }

    /**
     * Adds each entry of the remote config's "messages" array that was not taken before, so a
     * deleted message stays deleted: {"title", "text"}, with "image" (an image address) for an
     * image message and "time" (milliseconds since 1970) when it is not now.
     */
    private synchronized void takeConfigMessages() {
        try {
            JSONArray given = new JSONArray(FlurryConfig.getInstance().getString("messages", "[]"));
            for (int i = 0; i < given.length(); i++) {
                JSONObject entry = given.getJSONObject(i);
                // add returns false for text already taken, so an entry later removed from
                // messages is not added again by the next merge.
                if (takenMessages.add(entry.toString())) {
                    // With a null fallback, an entry without "image" yields null and becomes a
                    // normal message. Any "image" value makes it an image message.
                    String image = entry.optString("image", null);
                    // A missing "title" or "text" becomes an empty string. A missing "time"
                    // becomes the moment the entry is first taken, not when it was sent.
                    messages.add(new CloudMessage(image == null ? MessageType.NORMAL_MSG : MessageType.IMAGE_MSG,
                            new CommonMessageContent(entry.optString("title"), entry.optString("text"), image),
                            entry.optLong("time", System.currentTimeMillis())));
                }
            }
        } catch (JSONException e) {
            // A malformed element stops the merge there. Entries added earlier in this pass stay,
            // and later ones are tried again on the next read because they were never marked as
            // taken.
            Logger.w("AdManager2", "unreadable messages in the remote config: " + e);
        }
    }

    private static void report(String event, AdConfig2 command, String duration) {
        HashMap<String, String> params = new HashMap<>();
        // The command id is always sent under "id"; a null command throws here.
        params.put("id", command.getId());
        if (duration != null) {
            params.put("duration", duration);
        }
        Stats.reportEventMap(AppContext.get(), event, params);
    }
}
