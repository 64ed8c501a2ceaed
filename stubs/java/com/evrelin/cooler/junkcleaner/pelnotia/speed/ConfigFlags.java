// Stand-in for the mobile-ads SDK's table of remote config flags (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The flags the bundled ad classes read, with their defaults.
 */
public final class ConfigFlags {
    public static final ConfigFlag<Boolean> EXTRA_CONFIG_FLAG = new ConfigFlag<>("extra_config_enabled", false);
    public static final ConfigFlag<Boolean> DEFAULT_FLAG = new ConfigFlag<>("default_enabled", false);
    public static final ConfigFlag<Boolean> AUXILIARY_SIGNALS_ENABLED = new ConfigFlag<>("auxiliary_signals", false);
    public static final ConfigFlag<Boolean> SUPPLEMENTARY_SIGNALS_ENABLED = new ConfigFlag<>("supplementary_signals", false);
    public static final ConfigFlag<Boolean> ADDITIONAL_SIGNALS_ENABLED = new ConfigFlag<>("additional_signals", false);
    public static final ConfigFlag<Boolean> PROVIDED_SIGNALS_ENABLED = new ConfigFlag<>("provided_signals", false);
    public static final ConfigFlag<Boolean> LOCATION_SIGNALS_ENABLED = new ConfigFlag<>("location_signals", false);
    public static final ConfigFlag<Boolean> PARENTAL_CONTROLS_SIGNALS_ENABLED = new ConfigFlag<>("parental_controls_signals", false);
    public static final ConfigFlag<Boolean> VIDEO_DECODER_SIGNALS_ENABLED = new ConfigFlag<>("video_decoder_signals", false);
    public static final ConfigFlag<Long> LOCATION_TIMEOUT_MS = new ConfigFlag<>("location_timeout_ms", 2000L);
    public static final ConfigFlag<Long> PARENTAL_CONTROLS_TIMEOUT_MS = new ConfigFlag<>("parental_controls_timeout_ms", 2000L);
    public static final ConfigFlag<String> VIDEO_DECODERS = new ConfigFlag<>("video_decoders", "");
    public static final ConfigFlag<Integer> VIDEO_DECODERS_MIN_SDK = new ConfigFlag<>("video_decoders_min_sdk", 21);

    private ConfigFlags() {
    }
}
