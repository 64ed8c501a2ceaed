/*
 * Builds the summary cards for the "clean:u" and "clean:c" types. loadPresets registers the
 * storage preset under "clean:u", and the spa and long-unused presets under "clean:c". createCard
 * turns one option set into an IconBgCard, filling any missing title, message, button text, icon
 * background and background colour from host strings; fields already present go through
 * processField. A branch can instead return null to hide the card, and applyActionDefaults
 * supplies the click action that all three cards share.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CleanSummaryProvider extends BaseSummaryProvider {
    private final String storageFeedId = "feed_clean_u_storage";
    private final String unusedFeedId = "feed_clean_c_long_unused";
    private final String spaFeedId = "feed_clean_c_spa";
    private final int storageMaxCount = 12;
    private final int unusedMaxCount = 12;
    private final int spaMaxCount = 80;
    /**
     * 259200000 ms is 3 days (3 × 86400000), the same value as the literal compared in the
     * long-unused branch of createCard.
     */
    private final long unusedIntervalMillis = 259200000L;

    public CleanSummaryProvider(CategoryQuery host) {
        super(host);
        // Both type keys match the presetMap keys filled in loadPresets.
        supportedTypes.add("clean:u");
        supportedTypes.add("clean:c");
    }

    @Override
    public void loadPresets() {
        List<AdOptions> options = new ArrayList<>();
        AdOptions storageOptions = createPresetOptions("feed_clean_u_storage", "clean", "clean:u", "icon", 12);
        options.add(storageOptions);
        presetMap.put("clean:u", options);

        List<AdOptions> unusedOptions = new ArrayList<>();
        AdOptions longUnusedOptions = createPresetOptions("feed_clean_c_long_unused", "clean", "clean:c", "icon", 12);
        unusedOptions.add(longUnusedOptions);

        // "clean:c" holds the spa preset and the long-unused one built above.
        options = new ArrayList<>();
        // This preset is added before the long-unused one, so the spa option comes first in the
        // "clean:c" list.
        options.add(createPresetOptions("feed_clean_c_spa", "clean", "clean:c", "icon", 12));
        options.addAll(unusedOptions);
        presetMap.put("clean:c", options);
    }

    @Override
    protected CardItem createCard(AdOptions pair) {
        String id = pair.optString("id", "");
        if ("feed_clean_c_spa".equalsIgnoreCase(id)) {
            if (!pair.has("title")) {
                pair.putString("title", this.host.getString(2131558818));
            } else {
                processField(pair, "title");
            }

            if (!pair.has("msg")) {
                // Total and used bytes are summed across every volume; with no volumes both stay
                // 0, which selects the fallback message below.
                long totalSpace = 0L;
                long usedSpace = 0L;
                List<StorageVolume> volumes = AppsRepository.getVolumes(AppContext.get());
                Iterator it = volumes.iterator();

                while (it.hasNext()) {
                    StorageVolume volume = (StorageVolume) it.next();
                    totalSpace += FileUtils2.getTotalSpace(volume.path);
                    usedSpace += FileUtils2.getUsedSpace(volume.path);
                }

                // Free space is total minus used, for example 64 GB total and 48 GB used shows 16
                // GB free of 64 GB; a zero total uses the message without figures instead.
                if (totalSpace != 0L) {
                    pair.putString("msg", this.host.getString(2131558821, new Object[]{SizeFormatter.formatSize(totalSpace - usedSpace), SizeFormatter.formatSize(totalSpace)}));
                } else {
                    pair.putString("msg", this.host.getString(2131558817));
                }
            } else {
                processField(pair, "msg");
            }

            if (!pair.has("btn_txt")) {
                pair.putString("btn_txt", ColorSpanHelper.colorize(this.host.getString(2131558797), this.host.getString(2131558816)));
            }

            if (!pair.has("icon_bg")) {
                pair.putString("icon_bg", this.host.getString(2131558798));
            }

            if (!pair.has("bg_color")) {
                pair.putString("bg_color", this.host.getString(2131558796));
            }

            // Called after the display fields are set, so the options are complete before the card
            // is built from them.
            applyActionDefaults(pair);
            IconBgCard card = new IconBgCard(pair);
            card.setIconRes(2131165515);
            return card;
        }
        if ("feed_clean_c_long_unused".equalsIgnoreCase(id)) {
            // Force-show skips the recency check entirely.
            if (!this.host.isForceShow()) {
                long unusedTime = CleanPrefs.getLastUseTime();
                // The card is hidden until at least 3 days have passed since the stored last use
                // time; a stored time of 0 makes the gap huge, so the card passes.
                if (System.currentTimeMillis() - unusedTime < 259200000L) {
                    return null;
                }
            }

            if (!pair.has("title")) {
                // Counts whole days elapsed plus one, for example 3.5 days gives 3 + 1 = 4; any
                // count above 7 switches to a title that takes no number.
                long unusedDays = (System.currentTimeMillis() - CleanPrefs.getLastUseTime()) / 86400000L + 1L;
                if (unusedDays > 7L) {
                    pair.putString("title", this.host.getString(2131558811));
                } else {
                    pair.putString("title", this.host.getString(2131558810, new Object[]{ColorSpanHelper.colorize(this.host.getString(2131558800), String.valueOf(unusedDays))}));
                }
            } else {
                processField(pair, "title");
            }

            if (!pair.has("msg")) {
                pair.putString("msg", this.host.getString(2131558809));
            } else {
                processField(pair, "msg");
            }

            if (!pair.has("btn_txt")) {
                pair.putString("btn_txt", ColorSpanHelper.colorize(this.host.getString(2131558797), this.host.getString(2131558808)));
            }

            if (!pair.has("icon_bg")) {
                pair.putString("icon_bg", this.host.getString(2131558798));
            }

            if (!pair.has("bg_color")) {
                pair.putString("bg_color", this.host.getString(2131558796));
            }

            applyActionDefaults(pair);
            IconBgCard card = new IconBgCard(pair);
            card.setIconRes(2131165515);
            return card;
        }
        if ("feed_clean_u_storage".equalsIgnoreCase(id)) {
            // Usage is read once, before the force-show check, so the same value feeds both the
            // threshold test and the title.
            long usedStorage = this.host.getUsedStorage();
            if (!this.host.isForceShow()) {
                // A zero usage reading hides the card and is reported as a not-shown event.
                if (usedStorage == 0L) {
                    UiAnalyticsReporter.reportFeedUrgentStorageShow(AppContext.get(), false);
                    return null;
                }

                // Only shown once the usage reaches the configured percentage
                int maxSpace = pair.optInt("display_conds", "cond_max_tusp", 80);
                if (SizeFormatter.percent(this.host.getTotalStorage(), usedStorage) < maxSpace) {
                    UiAnalyticsReporter.reportFeedUrgentStorageShow(AppContext.get(), false);
                    return null;
                }
            }

            // Reported as shown only after every hiding check has passed, or when force-show skips
            // them.
            UiAnalyticsReporter.reportFeedUrgentStorageShow(AppContext.get(), true);
            if (!pair.has("title")) {
                pair.putString("title", this.host.getString(2131558822, new Object[]{ColorSpanHelper.colorize(this.host.getString(2131558799), SizeFormatter.formatUsage(this.host.getAvailableStorage(), usedStorage))}));
            } else {
                processField(pair, "title");
            }

            if (!pair.has("msg")) {
                pair.putString("msg", this.host.getString(2131558820));
            } else {
                processField(pair, "msg");
            }

            if (!pair.has("btn_txt")) {
                pair.putString("btn_txt", ColorSpanHelper.colorize(this.host.getString(2131558797), this.host.getString(2131558819)));
            }

            if (!pair.has("icon_bg")) {
                pair.putString("icon_bg", this.host.getString(2131558798));
            }

            if (!pair.has("bg_color")) {
                pair.putString("bg_color", this.host.getString(2131558796));
            }

            applyActionDefaults(pair);
            IconBgCard card = new IconBgCard(pair);
            card.setIconRes(2131165515);
            return card;
        }

        return null;
    }

    /**
     * Shared by all three clean cards. It sets action type 8 and a JSON parameter holding
     * inner_func_type 18 and an entry portal ending in the card id, for example
     * "clean_fm_cleanit_feed_clean_c_spa". Values already present in the options are kept.
     */
    private void applyActionDefaults(AdOptions pair) {
        if (!pair.has("action_type")) {
            pair.putInt("action_type", 8);
        }

        if (!pair.has("action_param")) {
            try {
                JSONObject json = new JSONObject();
                json.put("inner_func_type", 18);
                json.put("entry_portal", "clean_fm_cleanit_" + pair.getString("id"));
                pair.putString("action_param", json.toString());
            } catch (Exception e) {
                pair.putString("action_param", "clean_fm_cleanit_feed");
            }
        }
    }
}
