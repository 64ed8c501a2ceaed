/*
 * Supplies the single "lock:c" summary card and fills in its display text and tap action.
 * loadCards registers one option set for that type, and buildCard later completes whatever option
 * set it receives. The lock-down id gets a default or localized title and message, plus a
 * highlighted button text. Every option set gets a default button style, action type and JSON
 * action parameter, then becomes an IconTypeCard.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LockDownCardProvider extends BaseSummaryProvider {
    public LockDownCardProvider(CategoryQuery config) {
        super(config);
        this.feedTypes.add("lock:c");
    }

    @Override
    public void loadCards() {
        List<AdOptions> list = new ArrayList();
        list.add(createOptions("feed_lock_down", "lock", "lock:c", "thumb", 3));
        this.cardsByType.put("lock:c", list);
    }

    @Override
    protected CardItem buildCard(AdOptions options) {
        // Text defaults apply only to the lock-down id; title and message values already in the
        // options are localized rather than replaced.
        if ("feed_lock_down".equalsIgnoreCase(options.getString("id", ""))) {
            if (!options.has("title")) {
                options.putString("title", this.config.getString(R.string.cloud_cmd_fp_lockdown_title));
            } else {
                localize(options, options.getString("title"));
            }
            if (!options.has("msg")) {
                options.putString("msg", this.config.getString(R.string.cloud_cmd_fp_lockdown_msg));
            } else {
                localize(options, options.getString("msg"));
            }
            if (!options.has("btn_txt")) {
                options.putString("btn_txt", ColorSpanHelper.highlight(this.config.getString(R.string.cloud_cmd_fp_lockdown_btn), this.config.getString(R.string.cloud_cmd_fp_lockdown_btn_lk)));
            }
        }
        if (!options.has("btn_style")) {
            options.putInt("btn_style", 1);
        }
        if (!options.has("action_type")) {
            options.putInt("action_type", 8);
        }
        if (!options.has("action_param")) {
            // For id "feed_lock_down" this stores
            // {"inner_func_type":24,"entry_portal":"fm_cleanit_feed_lock_down"}. If building the
            // JSON throws, the bare number 24 is stored instead.
            try {
                JSONObject jo = new JSONObject();
                jo.put("inner_func_type", 24);
                jo.put("entry_portal", "fm_cleanit_" + options.getString("id"));
                options.putString("action_param", jo.toString());
            } catch (Exception e) {
                options.putInt("action_param", 24);
            }
        }
        IconTypeCard card = new IconTypeCard(options);
        card.setIconRes(R.drawable.card_icon_adv);
        return card;
    }
}
