/*
 * Answers the registry from lists of preset options kept by tag. The presets are filled lazily on
 * the first call to the four-argument loadCards, through both subclass hooks, and are never
 * reloaded. For each tag, presets are tried in list order, and those whose id is already in the
 * feed are skipped, until count cards are made.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A provider of cards built at once from preset options: subclasses list their tags, fill the
 * presets for each tag (loadCards, also loadPresets) and build a card from a copy of each preset
 * (createCard, also buildCard), or null when the card's conditions say it should not show.
 */
public abstract class BaseSummaryProvider extends BaseProvider {

    /** The tags served, under the three names the providers use. */
    protected final List<String> supportedKeys = new ArrayList<>();
    /**
     * Both names are the same list as supportedKeys, so a tag added through any name is seen by
     * isSupported.
     */
    protected final List<String> supportedTypes = supportedKeys;
    protected final List<String> feedTypes = supportedKeys;

    /** The preset options by tag, under the three names the providers use. */
    protected final Map<String, List<AdOptions>> cardOptions = new HashMap<>();
    /**
     * Both names are the same map as cardOptions.
     */
    protected final Map<String, List<AdOptions>> presetMap = cardOptions;
    protected final Map<String, List<AdOptions>> cardsByType = cardOptions;

    /**
     * Guards the one-time filling of presets; once set it is never reset.
     */
    private boolean presetsLoaded;

    protected BaseSummaryProvider(CategoryQuery host) {
        super(host);
    }

    /**
     * This no-argument loadCards is a hook distinct from the four-argument one; the default does
     * nothing.
     */
    public void loadCards() {
    }

    public void loadPresets() {
    }

    protected CardItem createCard(AdOptions options) {
        return buildCard(options);
    }

    protected CardItem buildCard(AdOptions options) {
        // Returns null by default, which loadCards treats as a card that should not show.
        return null;
    }

    @Override
    public boolean isSupported(String tag) {
        return supportedKeys.contains(tag);
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String tag, int count) {
        if (!presetsLoaded) {
            // The flag is set before the hooks run, so a hook that throws is not retried on the
            // next load.
            presetsLoaded = true;
            loadCards();
            loadPresets();
        }
        List<CardItem> cards = new ArrayList<>();
        List<AdOptions> presets = cardOptions.get(tag);
        // A supported tag with no presets gives an empty list, not null.
        if (presets == null) {
            return cards;
        }
        for (AdOptions preset : presets) {
            // Once count cards are made, every later preset is skipped: with count 2, presets A,
            // B, C and A already in the feed, the result is B and C.
            if (cards.size() >= count || filter.contains(preset.getString("id", ""))) {
                continue;
            }
            CardItem card = createCard(new AdOptions(preset));
            // A null card uses no slot, so the next preset can take its place.
            if (card != null) {
                // Every returned card is tagged with this load's id.
                card.setPlacement(loadId);
                cards.add(card);
            }
        }
        return cards;
    }

    public static AdOptions createPresetOptions(String id, String feedType, String tag, String style, int priority) {
        return createOptions(id, feedType, tag, style, priority);
    }

    public static AdOptions buildSummaryOptions(String id, String feedType, String tag, String style, int priority) {
        return createOptions(id, feedType, tag, style, priority);
    }
}
