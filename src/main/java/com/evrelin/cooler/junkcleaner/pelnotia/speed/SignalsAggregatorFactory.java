/*
 * Assembles the set of signal sources that a SignalAggregator combines on the given executor.
 * Three sources are always included. Each of the seven optional sources is added only when its
 * configuration flag is true, and its lazy wrapper is resolved only at that point, so disabled
 * sources are never created. The instance get method throws NoSuchMethodError, so callers must use
 * the static provideSignals.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashSet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SignalsAggregatorFactory implements InstanceFactory {
    @Override
    public final Object get() {
        throw new NoSuchMethodError();
    }

    public static SignalAggregator<JSONObject> provideSignals(Object baseSource, CommonSignalSource commonSource, RequestSignalsProvider requestSignalsProvider, LazyInstance<AuxiliarySignalSource> auxiliarySource, LazyInstance<SupplementarySignalSource> supplementarySource, LazyInstance<AdditionalSignalSource> additionalSource, LazyInstance<SignalsProvider> signalsProvider, LazyInstance<LocationSignalProvider> locationSource, LazyInstance<BundleSignalProvider> bundleSource, LazyInstance<DecoderPropertiesProvider> decoderSource, Executor executor) {
        // baseSource arrives as Object and is cast, so a value of the wrong type fails here with
        // ClassCastException.
        BaseSignalSource base = (BaseSignalSource) baseSource;
        // A HashSet keeps one entry for equal sources, so an instance added twice appears once,
        // and its iteration order does not follow the order of insertion.
        HashSet hashSet = new HashSet();
        hashSet.add(base);
        hashSet.add(commonSource);
        hashSet.add(requestSignalsProvider);
        ConfigFlag auxiliaryFlag = ConfigFlags.AUXILIARY_SIGNALS_ENABLED;
        // Flags are read fresh on each call, so a configuration change affects the next aggregator
        // built, not ones already returned.
        if (((Boolean) ConfigRegistry.flagValues().getValue(auxiliaryFlag)).booleanValue()) {
            hashSet.add(auxiliarySource.get());
        }
        ConfigFlag supplementaryFlag = ConfigFlags.SUPPLEMENTARY_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(supplementaryFlag)).booleanValue()) {
            hashSet.add(supplementarySource.get());
        }
        ConfigFlag additionalFlag = ConfigFlags.ADDITIONAL_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(additionalFlag)).booleanValue()) {
            hashSet.add(additionalSource.get());
        }
        ConfigFlag providedFlag = ConfigFlags.PROVIDED_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(providedFlag)).booleanValue()) {
            hashSet.add(signalsProvider.get());
        }
        ConfigFlag locationFlag = ConfigFlags.LOCATION_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(locationFlag)).booleanValue()) {
            hashSet.add(locationSource.get());
        }
        ConfigFlag parentalControlsFlag = ConfigFlags.PARENTAL_CONTROLS_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(parentalControlsFlag)).booleanValue()) {
            hashSet.add(bundleSource.get());
        }
        ConfigFlag videoDecoderFlag = ConfigFlags.VIDEO_DECODER_SIGNALS_ENABLED;
        if (((Boolean) ConfigRegistry.flagValues().getValue(videoDecoderFlag)).booleanValue()) {
            hashSet.add(decoderSource.get());
        }
        return Checks.checkNotNull(new SignalAggregator(executor, hashSet), "Cannot return null from a non-@Nullable @Provides method");
    }
}
