/*
 * Holds one layer's ad sources in a list that callers fill; the list keeps insertion order.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The waterfall of one ad layer: its sources in the order they were added.
 */
public class LayerConfig {
    public final List<AdSource> sources = new ArrayList<>();
}
