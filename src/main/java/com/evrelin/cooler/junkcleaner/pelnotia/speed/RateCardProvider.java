/*
 * Provides the "rate:c" card, which asks the user for a rating and is gated by stored preferences
 * and cloud settings. buildCard passes the id to checkAndBuildCard. Unless the config is disabled,
 * that method rejects the card when the user has already rated, when too few recent shows have
 * occurred, or when the last show was too recent; otherwise it records the show. The card then
 * gets default or localized text and becomes a RateCard.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RateCardProvider extends BaseSummaryProvider {
    public RateCardProvider(CategoryQuery config) {
        super(config);
        this.feedTypes.add("rate:c");
    }

    @Override
    public void loadCards() {
        List<AdOptions> list = new ArrayList();
        list.add(createOptions("feed_rate_five_star", "rate", "rate:c", "ps_rate", 3));
        this.cardsByType.put("rate:c", list);
    }

    @Override
    protected CardItem buildCard(AdOptions options) {
        return checkAndBuildCard(options.getString("id", ""), options);
    }

    private CardItem checkAndBuildCard(String id, AdOptions options) {
        if (!this.config.isDisabled()) {
            int minCount;
            if (CleanPrefs.isRated()) {
                return null;
            }
            if ("feed_rate_five_star".equalsIgnoreCase(id)) {
                minCount = CloudConfigHelper.getInt(this.config.getContext(), "fp_show_rate_min_count", 0);
                int minCountIn = CloudConfigHelper.getInt(this.config.getContext(), "fp_show_rate_min_count_in", 0);
                // Devices whose default language code is "in" use the separate
                // fp_show_rate_min_count_in threshold. Both thresholds default to 0, which lets
                // the card through.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("in")) {
                    if (CleanPrefs.getRecentShowCount() < minCountIn) {
                        return null;
                    }
                    // The show count rises here, before the time check below, so it also rises
                    // when that check then returns null.
                    CleanPrefs.setShowCount(CleanPrefs.getShowCount() + 1);
                } else if (CleanPrefs.getRecentShowCount() < minCount) {
                    return null;
                } else {
                    CleanPrefs.setShowCount(CleanPrefs.getShowCount() + 1);
                }
            }
            long minTimeDiff = options.getLong("display_conds", "cond_min_td", 0L);
            long lastShow = CleanPrefs.getLastShowTime();
            // For example, with cond_min_td at 86,400,000 and a last show one hour ago, 3,600,000
            // is below 86,400,000, so no card is built. A stored zero means the card was never
            // shown and skips the check.
            if (lastShow != 0 && System.currentTimeMillis() - lastShow < minTimeDiff) {
                return null;
            }
            CleanPrefs.markShown();
        }
        if (!options.has("title")) {
            options.putString("title", this.config.getString(R.string.cloud_cmd_fp_mr_title));
        } else {
            localize(options, options.getString("title"));
        }
        if (!options.has("msg")) {
            // The default message is three resource strings joined by "####".
            options.putString("msg", this.config.getString(R.string.cloud_cmd_fp_mr_msg1) + "####" + this.config.getString(R.string.cloud_cmd_fp_mr_msg2) + "####" + this.config.getString(R.string.cloud_cmd_fp_mr_msg3));
        } else {
            localize(options, options.getString("msg"));
        }
        if (!options.has("btn_txt")) {
            options.putString("btn_txt", this.config.getString(R.string.cloud_cmd_fp_mr_btn));
        }
        if (!options.has("btn_style")) {
            options.putInt("btn_style", 1);
        }
        RateCard card = new RateCard(options);
        card.setIconRes(R.drawable.card_icon_rate);
        return card;
    }
}
