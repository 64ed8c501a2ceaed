/*
 * Supplies the single "share:c" summary card and fills in its text and tap action. loadCards
 * registers one option set for that type, and buildCard completes it. The share id gets a default
 * or localized title and message, plus a highlighted button text. Every option set gets a default
 * button style, action type and JSON action parameter, then becomes an IconTypeCard with the share
 * icon.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareDownCardProvider extends BaseSummaryProvider {
    public ShareDownCardProvider(CategoryQuery config) {
        super(config);
        this.feedTypes.add("share:c");
    }

    @Override
    public void loadCards() {
        List<AdOptions> list = new ArrayList();
        list.add(createOptions("feed_share_down", "share", "share:c", "thumb", 3));
        this.cardsByType.put("share:c", list);
    }

    @Override
    protected CardItem buildCard(AdOptions options) {
        // Only the share id receives text defaults; existing title and message values are
        // localized rather than replaced.
        if ("feed_share_down".equalsIgnoreCase(options.getString("id", ""))) {
            if (!options.has("title")) {
                options.putString("title", this.config.getString(R.string.cloud_cmd_fp_share_title));
            } else {
                localize(options, options.getString("title"));
            }
            if (!options.has("msg")) {
                options.putString("msg", this.config.getString(R.string.cloud_cmd_fp_share_msg));
            } else {
                localize(options, options.getString("msg"));
            }
            if (!options.has("btn_txt")) {
                options.putString("btn_txt", ColorSpanHelper.highlight(this.config.getString(R.string.cloud_cmd_fp_share_btn), this.config.getString(R.string.cloud_cmd_fp_share_btn_lg)));
            }
        }
        if (!options.has("btn_style")) {
            options.putInt("btn_style", 1);
        }
        if (!options.has("action_type")) {
            options.putInt("action_type", 8);
        }
        if (!options.has("action_param")) {
            // For id "feed_share_down" this stores
            // {"inner_func_type":23,"entry_portal":"share_fm_cleanit_feed_share_down"}. If
            // building the JSON throws, the bare number 23 is stored instead.
            try {
                JSONObject jo = new JSONObject();
                jo.put("inner_func_type", 23);
                jo.put("entry_portal", "share_fm_cleanit_" + options.getString("id"));
                options.putString("action_param", jo.toString());
            } catch (Exception e) {
                options.putInt("action_param", 23);
            }
        }
        IconTypeCard card = new IconTypeCard(options);
        card.setIconRes(R.drawable.card_icon_share);
        return card;
    }
}
