/*
 * Provides the "memory:u" summary card, which reports memory use. loadCards registers one option
 * set for that type, and buildCard fills it in. Title and message default to string resources, and
 * the message is built from a memory reading fetched through CleanManager. Button text, icon and
 * background colours follow, and addActionParam adds a JSON tap action. Only the
 * "feed_clean_u_memory" id yields an IconBgCard; any other id gets null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MemoryUnusedCardProvider extends BaseSummaryProvider {
    public MemoryUnusedCardProvider(CategoryQuery config) {
        super(config);
        this.feedTypes.add("memory:u");
    }

    @Override
    public void loadCards() {
        List<AdOptions> list = new ArrayList();
        list.add(createOptions("feed_clean_u_memory", "memory", "memory:u", "icon", 9));
        this.cardsByType.put("memory:u", list);
    }

    @Override
    protected CardItem buildCard(AdOptions options) {
        String usedText;
        String id = options.getString("id", "");
        if ("feed_clean_u_memory".equalsIgnoreCase(id)) {
            if (!options.has("title")) {
                options.putString("title", this.config.getString(R.string.cloud_cmd_m_mem_title));
            } else {
                localize(options, "title");
            }
            if (!options.has("msg")) {
                // The reading's first value serves as the total and its second as the used amount
                // in the message below.
                LongPair memInfo = CleanManager.INSTANCE.begin("MemoryCardProvider.doPullPresetCard").fetch(this.config.getContext());
                String shownUsedText;
                // A zero total would make the ratio below divide by zero, so that case falls back
                // to a message without sizes.
                if (memInfo.first.longValue() != 0) {
                    usedText = SizeFormatter.format(memInfo.second.longValue());
                    shownUsedText = usedText;
                    // highlight the used size when more than 80% of memory is in use
                    if (((float) memInfo.second.longValue()) * 1.0f / ((float) memInfo.first.longValue()) > 0.8) {
                        shownUsedText = ColorSpanHelper.highlight(PercentUtils.HIGHLIGHT_COLOR, usedText);
                    }
                    options.putString("msg", this.config.getString(R.string.cloud_cmd_m_mem_msg, shownUsedText, SizeFormatter.format(memInfo.first.longValue())));
                } else {
                    options.putString("msg", this.config.getString(R.string.cloud_cmd_m_mem_msg_ex));
                }
            } else {
                localize(options, "msg");
            }
            if (!options.has("btn_txt")) {
                options.putString("btn_txt", ColorSpanHelper.highlight(this.config.getString(R.string.cloud_cmd_m_mem_btn), this.config.getString(R.string.cloud_cmd_m_mem_btn_b)));
            }
            if (!options.has("icon_bg")) {
                options.putString("icon_bg", this.config.getString(R.string.cloud_cmd_m_mem_icon));
            }
            if (!options.has("bg_color")) {
                options.putString("bg_color", this.config.getString(R.string.cloud_cmd_m_mem_bg));
            }
            addActionParam(options);
            IconBgCard card = new IconBgCard(options);
            card.setIconRes(R.drawable.card_memory_clean_default);
            return card;
        }
        return null;
    }

    /**
     * Fills the tap action only where the options lack it. Inner function type 19 is paired with
     * an entry portal built from "clean_fm_cleanit_" and the card id.
     */
    private void addActionParam(AdOptions options) {
        if (!options.has("action_type")) {
            options.putInt("action_type", 8);
        }
        if (!options.has("action_param")) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("inner_func_type", 19);
                jo.put("entry_portal", "clean_fm_cleanit_" + options.getString("id"));
                jo.put("MemoryPortalType", "");
                options.putString("action_param", jo.toString());
            } catch (Exception e) {
                // If building the JSON throws, a plain string is stored instead of a JSON object.
                options.putString("action_param", "clean_fm_cleanit_feed");
            }
        }
    }
}
