/*
 * Builds the single "clone:c" summary card. loadPresets registers one thumb-style preset.
 * createCard returns an IconTypeCard only when force-show is on or the package named in the check
 * is not installed; otherwise it returns null. For the clone id, a missing title, message and
 * button text are filled from host strings, and the button style and click action get defaults
 * when they are absent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CloneSummaryProvider extends BaseSummaryProvider {
    private final String cloneDownId = "feed_clone_down";
    private final int maxCount = 3;

    public CloneSummaryProvider(CategoryQuery host) {
        super(host);
        supportedTypes.add("clone:c");
    }

    @Override
    public void loadPresets() {
        List<AdOptions> options = new ArrayList<>();
        AdOptions downOptions = createPresetOptions("feed_clone_down", "clone", "clone:c", "thumb", 3);
        options.add(downOptions);
        presetMap.put("clone:c", options);
    }

    @Override
    protected CardItem createCard(AdOptions pair) {
        String id = pair.optString("id", "");
        // Not shown when the clone app is already installed
        if (host.isForceShow() || !PackageUtils.isAppInstalled(host.getContext(), "com.lenovo.anyshare.cloneit")) {
            if ("feed_clone_down".equalsIgnoreCase(id)) {
                if (!pair.has("title")) {
                    pair.putString("title", host.getString(2131558825));
                } else {
                    processField(pair, pair.getString("title"));
                }

                if (!pair.has("msg")) {
                    pair.putString("msg", host.getString(2131558824));
                } else {
                    processField(pair, pair.getString("msg"));
                }

                if (!pair.has("btn_txt")) {
                    pair.putString("btn_txt", ColorSpanHelper.colorize(host.getString(2131558826), host.getString(2131558823)));
                }
            }

            if (!pair.has("btn_style")) {
                pair.putInt("btn_style", 1);
            }

            if (!pair.has("action_type")) {
                pair.putInt("action_type", 8);
            }

            // The action parameter is a JSON object with inner_func_type 13 and a portal ending in
            // the id, for example "clone_fm_cleanit_feed_clone_down"; if that throws, the integer
            // 13 is stored instead.
            if (!pair.has("action_param")) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("inner_func_type", 13);
                    json.put("entry_portal", "clone_fm_cleanit_" + pair.getString("id"));
                    pair.putString("action_param", json.toString());
                } catch (Exception e) {
                    pair.putInt("action_param", 13);
                }
            }

            IconTypeCard card = new IconTypeCard(pair);
            card.setIconRes(2131165519);
            return card;
        }
        return null;
    }
}
