/*
 * Looks up the card by id, ignores any card whose action is not type 8, parses its action
 * parameter as JSON, and turns the inner function number into a screen start. Cases that open
 * their own screen return at once; the others build an intent that is tagged with the portal and
 * started in a new task.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.lock.LockitEntryActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the action of a tapped feed card. Action type 8 opens an inner function named by the
 * action parameter's inner_func_type: 18 the junk clean, 19 the memory boost, 13 the store page of
 * the phone-clone app, 23 sharing this app, 24 the app lock; the parameter's entry_portal goes
 * with it as the screen's portal.
 */
public final class CardActionHandler {

    static final int ACTION_INNER_FUNCTION = 8;
    static final int FUNC_CLONE = 13;
    static final int FUNC_JUNK_CLEAN = 18;
    static final int FUNC_MEMORY_BOOST = 19;
    static final int FUNC_SHARE = 23;
    static final int FUNC_APP_LOCK = 24;
    private static final String CLONE_PACKAGE = "com.lenovo.anyshare.cloneit";

    private CardActionHandler() {
    }

    /** Runs the action of the card with this id; from names where the tap came from. */
    public static void handle(Context context, String id, int position, String abtest, String from) {
        CardItem card = FeedCardRegistry.getRegistry().findCard(id);
        // An unknown id or any other action type ends the tap silently.
        if (card == null || card.getActionType() != ACTION_INNER_FUNCTION) {
            return;
        }
        JSONObject param;
        try {
            param = new JSONObject(card.getActionParam());
        } catch (JSONException e) {
            // A parameter that is not valid JSON is only logged and the tap is dropped.
            Logger.debug("FEED.CardAction", "bad action_param of " + id);
            return;
        }
        // The card's own entry_portal wins; without it, the caller's from is used.
        String portal = param.optString("entry_portal", from);
        Intent intent = null;
        // A missing inner_func_type reads as 0 and, like any unknown number, falls to default and
        // does nothing.
        switch (param.optInt("inner_func_type")) {
            case FUNC_JUNK_CLEAN:
                intent = new Intent(context, DiskCleanActivity.class);
                break;
            case FUNC_MEMORY_BOOST:
                intent = new Intent(context, MemoryCleanActivity.class);
                break;
            case FUNC_CLONE:
                // This branch and the app-lock one return before the shared tail, so no source is
                // put on an intent and no flag is set here.
                MarketUtils.openMarket(context, CLONE_PACKAGE, "CLEANit", portal, true);
                return;
            case FUNC_SHARE:
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName()), null);
                break;
            case FUNC_APP_LOCK:
                LockitEntryActivity.start(context, "com.talnero.lockit.action.VIEW_LOCKED_APP", portal, null);
                return;
            default:
                return;
        }
        EntrySource.putSource(intent, portal);
        // Needed because context may be any Context, not only an activity, and starting an
        // activity from outside one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
