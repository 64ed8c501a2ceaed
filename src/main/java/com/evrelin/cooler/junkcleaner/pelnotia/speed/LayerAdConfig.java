/*
 * Supplies the default ad layer names and the source list behind each one for the base layer
 * configuration. Each of the seven known layers gets three sources in a fixed order, and an empty
 * or unknown layer name falls back to a single-source layer, while getFallbackLayer returns null
 * for every placement.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LayerAdConfig extends AbstractLayerConfig {

	LayerAdConfig() {
		super();
	}
	
	/**
	 * Only delegates to the base class; the override adds no behaviour of its own.
	 */
	@Override
	public List<String> getLayerNames() {
		return super.getLayerNames();
	}
	
	/**
	 * Builds a new list on each call holding the seven layer keys that loadLayer recognises;
	 * adding a name here without a matching branch in loadLayer would make it load the fallback
	 * layer.
	 */
	@Override
	protected List<String> getDefaultLayerNames() {
		List<String> adLayerKeyList = new ArrayList<String>();
		adLayerKeyList.add("ad:layer_p_flash_clean");
		adLayerKeyList.add("ad:layer_d_quick_clean");

		adLayerKeyList.add("ad:layer_p_first_clean");
		adLayerKeyList.add("ad:layer_p_second_clean");
		adLayerKeyList.add("ad:layer_p_screen_clean");
		adLayerKeyList.add("ad:layer_i_main_clean");
		adLayerKeyList.add("ad:layer_l_chong_clean");

		return adLayerKeyList;
	}
	
	@Override
	protected LayerConfig loadLayer(String key) {
		if (TextUtils.isEmpty(key)) {
			return createFallbackLayer();
		}

		LayerConfig layerConfig = new LayerConfig();
		// Names match case-insensitively. Every branch adds three sources in the same pattern:
		// first the mopub (or mopubitl) unit with third argument 0 and fourth 1, then two admob
		// (or admobitl) units with 2500 and 2, then 4500 and 3; for example
		// "AD:LAYER_P_FLASH_CLEAN" yields the FLASH_CLEAN mopub unit followed by its _1 and _2
		// admob units.
		if ("ad:layer_p_flash_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_FLASH_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_FLASH_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_FLASH_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else if ("ad:layer_d_quick_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_QUICK_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_QUICK_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_QUICK_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));

		} else if ("ad:layer_p_first_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_FIRST_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_FIRST_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_FIRST_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else if ("ad:layer_p_second_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_SECOND_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_SECOND_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_SECOND_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else if ("ad:layer_p_screen_clean".equalsIgnoreCase(key)) {
			// This layer alone uses the mopubitl and admobitl unit ids, each with a "p_" prefix
			// before the unit name.
			layerConfig.sources.add(new AdSource("ad:mopubitl_p_MOPUB_UNIT_ID_SCREEN_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admobitl_p_ADMOB_UNIT_ID_SCREEN_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admobitl_p_ADMOB_UNIT_ID_SCREEN_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else if ("ad:layer_i_main_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_MAIN_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_MAIN_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_MAIN_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else if ("ad:layer_l_chong_clean".equalsIgnoreCase(key)) {
			layerConfig.sources.add(new AdSource("ad:mopub_MOPUB_UNIT_ID_CHONG_CLEAN", LoadPriority.PRIOR_PRELOAD, 0L, 1));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_CHONG_CLEAN_1", LoadPriority.PRIOR_PRELOAD, 2500L, 2));
			layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_CHONG_CLEAN_2", LoadPriority.PRIOR_PRELOAD, 4500L, 3));
		} else {
			// Replaces the empty LayerConfig above, so unknown keys still get one source.
			layerConfig = createFallbackLayer();
		}
	
		return layerConfig;
	}
	
	/**
	 * The fallback holds only the main-clean first admob unit, built with the three-argument
	 * AdSource constructor rather than the four-argument one used above.
	 */
	private LayerConfig createFallbackLayer() {
		LayerConfig layerConfig = new LayerConfig();
		layerConfig.sources.add(new AdSource("ad:admob_ADMOB_UNIT_ID_MAIN_CLEAN_1", true, 1));
		return layerConfig;
	}
	
	@Override
	protected LayerConfig getFallbackLayer(String placementId) {
		return null;
	}
}
