/*
 * Builds result-page summary cards for five summary keys: clean, memory, battery, cooling and app
 * cleaner. loadCards registers one options object per key, and createCard later turns an options
 * object into a SummaryCard by branching on its id. In every branch, title and msg already present
 * in the options are kept and passed through resolveText, and missing ones are filled from
 * SummaryInfo and string resources. Server-given text therefore always wins over the defaults.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedSummaryProvider extends BaseSummaryProvider {
    private final String cleanKey = "feed_summary_clean";
    private final String memoryKey = "feed_summary_memory";
    private final String batteryKey = "feed_summary_battery";
    private final String coolingKey = "feed_summary_cooling";
    private final String appKey = "feed_summary_app_cleaner";
    private final int expireDays = 7;


    /**
     * Registers the five keys this provider answers for; each one matches a key that loadCards
     * fills in cardOptions.
     */
    public FeedSummaryProvider(CategoryQuery query) {
        super(query);
        this.supportedKeys.add("summary:clean");
        this.supportedKeys.add("summary:memory");
        this.supportedKeys.add("summary:battery");
        this.supportedKeys.add("summary:cooling");
        this.supportedKeys.add("summary:app");
    }

    /**
     * Every key gets a list with exactly one options object, built with type "summary", group
     * "ps_summary" and the number 7. The id passed as first argument is the value createCard
     * switches on.
     */
    @Override
    public void loadCards() {
        List<AdOptions> clean = new ArrayList<>();
        AdOptions options = buildSummaryOptions(
                "feed_summary_clean", "summary", "summary:clean", "ps_summary", 7);
        clean.add(options);
        this.cardOptions.put("summary:clean", clean);
        List<AdOptions> memory = new ArrayList<>();
        options = buildSummaryOptions(
                "feed_summary_memory", "summary", "summary:memory", "ps_summary", 7);
        memory.add(options);
        this.cardOptions.put("summary:memory", memory);
        List<AdOptions> battery = new ArrayList<>();
        options = buildSummaryOptions(
                "feed_summary_battery", "summary", "summary:battery", "ps_summary", 7);
        battery.add(options);
        this.cardOptions.put("summary:battery", battery);
        List<AdOptions> cooling = new ArrayList<>();
        options = buildSummaryOptions(
                "feed_summary_cooling", "summary", "summary:cooling", "ps_summary", 7);
        cooling.add(options);
        this.cardOptions.put("summary:cooling", cooling);
        List<AdOptions> app = new ArrayList<>();
        options = buildSummaryOptions("feed_summary_app_cleaner", "summary", "summary:app", "ps_summary", 7);
        app.add(options);
        this.cardOptions.put("summary:app", app);
    }

    /**
     * Matches the options id ignoring case, so "FEED_SUMMARY_CLEAN" takes the clean branch. An id
     * matching none of the five branches returns null. Each branch sets its own icon and page
     * name, and the cooling, memory and app branches read only the cleaned value.
     */
    @Override
    protected CardItem createCard(AdOptions adOptions) {
        String id = adOptions.optString("id", "");
        if ("feed_summary_clean".equalsIgnoreCase(id)) {
            // Whether cleaned equals total picks all texts and the icon. With total 500 MB and
            // cleaned 500 MB, the all-clear texts are used. With cleaned 300 MB of 500 MB, the
            // partial texts are used, and the message is formatted from the 200 MB that remains.
            long total = FeedCardRegistry.getDataSource().getSummaryInfo().total;
            long cleaned = FeedCardRegistry.getDataSource().getSummaryInfo().cleaned;
            if (!adOptions.has("title")) {
                // The analytics report fires only when the title is generated here, not when the
                // options already carry one.
                UiAnalyticsReporter.reportCleanResultIsClear(AppContext.getContext(), cleaned == total);
                if (cleaned == total) {
                    adOptions.put("title", this.resources.formatString(2131558951, new Object[]{SizeFormatter.format(cleaned)}));
                } else {
                    adOptions.put("title", this.resources.formatString(2131558949, new Object[]{SizeFormatter.format(cleaned)}));
                }
            } else {
                resolveText(adOptions, "title");
            }
            if (!adOptions.has("msg")) {
                if (cleaned == total) {
                    adOptions.put("msg", this.resources.getString(2131558952));
                } else {
                    adOptions.put("msg", this.resources.formatString(2131558950, new Object[]{SizeFormatter.format(total - cleaned)}));
                }
            } else {
                resolveText(adOptions, "msg");
            }
            // Only a partial clean gets a button: style 1 and highlighted text are defaults, and
            // addDefaultActions attaches an action unless one is given.
            if (cleaned != total) {
                if (!adOptions.has("btn_style")) {
                    adOptions.putInt("btn_style", 1);
                }
                if (!adOptions.has("btn_txt")) {
                    adOptions.put("btn_txt", ColorSpanHelper.highlight(this.resources.getString(2131558948)));
                }
                addDefaultActions(adOptions);
            }
            if (!adOptions.has("bg_color")) {
                adOptions.put("bg_color", this.resources.getString(2131558947));
            }
            SummaryCard card = new SummaryCard(adOptions);
            // Whether cleaned equals total also picks the icon, so the clean card's icon follows
            // the same test as its texts.
            if (cleaned != total) {
                card.setIconRes(2131165541);
            } else {
                card.setIconRes(2131165540);
            }
            card.setPageName("result_page_1738");
            return card;
        }
        if ("feed_summary_memory".equalsIgnoreCase(id)) {
            long cleaned = FeedCardRegistry.getDataSource().getSummaryInfo().cleaned;
            if (!adOptions.has("title")) {
                adOptions.put("title", this.resources.formatString(2131558955, new Object[]{SizeFormatter.format(cleaned)}));
            } else {
                resolveText(adOptions, "title");
            }
            if (!adOptions.has("msg")) {
                adOptions.put("msg", this.resources.getString(2131558956));
            } else {
                resolveText(adOptions, "msg");
            }
            if (!adOptions.has("bg_color")) {
                adOptions.put("bg_color", this.resources.getString(2131558947));
            }
            SummaryCard card = new SummaryCard(adOptions);
            card.setIconRes(2131165540);
            card.setPageName("memory_result_page_1738");
            return card;
        }
        if ("feed_summary_battery".equalsIgnoreCase(id)) {
            // Level and hour are strings. An hour of exactly "0" selects a fixed title with no
            // values, and any other hour formats both level and hour into the title.
            String level = FeedCardRegistry.getDataSource().getSummaryInfo().level;
            String hour = FeedCardRegistry.getDataSource().getSummaryInfo().hour;
            if (!adOptions.has("title")) {
                adOptions.put("title",
                        "0".equals(hour) ? this.resources.getString(2131558945) : this.resources.formatString(2131558944, new Object[]{level, hour}));
            } else {
                resolveText(adOptions, "title");
            }
            if (!adOptions.has("msg")) {
                adOptions.put("msg", this.resources.getString(2131558946));
            } else {
                resolveText(adOptions, "msg");
            }
            if (!adOptions.has("bg_color")) {
                adOptions.put("bg_color", this.resources.getString(2131558947));
            }
            SummaryCard card = new SummaryCard(adOptions);
            card.setIconRes(2131165540);
            card.setPageName("battery_result_page_1738");
            return card;
        }
        if ("feed_summary_cooling".equalsIgnoreCase(id)) {
            long cleaned = FeedCardRegistry.getDataSource().getSummaryInfo().cleaned;
            if (!adOptions.has("title")) {
                // Unlike the other branches, the cooling value is formatted as a plain number
                // rather than through SizeFormatter.
                adOptions.put("title", this.resources.formatString(2131558953, new Object[]{Long.toString(cleaned)}));
            } else {
                resolveText(adOptions, "title");
            }
            if (!adOptions.has("msg")) {
                adOptions.put("msg", this.resources.getString(2131558954));
            } else {
                resolveText(adOptions, "msg");
            }
            if (!adOptions.has("bg_color")) {
                adOptions.put("bg_color", this.resources.getString(2131558947));
            }
            SummaryCard card = new SummaryCard(adOptions);
            card.setIconRes(2131165540);
            card.setPageName("cooling_result_page_1738");
            return card;
        }
        if ("feed_summary_app_cleaner".equalsIgnoreCase(id)) {
            long cleaned = FeedCardRegistry.getDataSource().getSummaryInfo().cleaned;
            String app = FeedCardRegistry.getDataSource().getSummaryInfo().app;
            if (!adOptions.has("title")) {
                // The title combines the cleaned size with the app string from SummaryInfo.
                adOptions.put("title", this.resources.formatString(2131558942, new Object[]{SizeFormatter.format(cleaned), app}));
            } else {
                resolveText(adOptions, "title");
            }
            if (!adOptions.has("msg")) {
                adOptions.put("msg", this.resources.getString(2131558943));
            } else {
                resolveText(adOptions, "msg");
            }
            if (!adOptions.has("bg_color")) {
                adOptions.put("bg_color", this.resources.getString(2131558947));
            }
            SummaryCard card = new SummaryCard(adOptions);
            card.setIconRes(2131165540);
            card.setPageName("app_cleaner_result_page_1738");
            return card;
        }
        return null;
    }


    /**
     * Sets action_type 8 and an action_param only where they are absent. For the clean card the
     * param becomes the JSON text
     * {"inner_func_type":18,"entry_portal":"clean_fm_cleanit_feed_summary_clean"}. If building it
     * throws, a plain fallback string is stored instead.
     */
    private void addDefaultActions(AdOptions options) {
        if (!options.has("action_type")) {
            options.putInt("action_type", 8);
        }
        if (!options.has("action_param")) {
            try {
                JSONObject param = new JSONObject();
                param.put("inner_func_type", 18);
                param.put("entry_portal", "clean_fm_cleanit_" + options.getString("id"));
                options.put("action_param", param.toString());
            } catch (Exception e) {
                options.put("action_param", "clean_fm_cleanit_feed");
            }
        }
    }
}
