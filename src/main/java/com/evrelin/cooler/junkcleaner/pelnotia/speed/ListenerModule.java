/*
 * Holds the listener binding sets gathered by ListenerModuleBuilder and hands them to the
 * factories, along with a few shared objects that are built on demand. The sets are the builder's
 * own instances, not copies, so bindings added to the builder after build also appear here. The
 * impression emitter and timing tracker are created on first request and then reused, while a new
 * config value is created on each request.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public class ListenerModule {
    private final Set<Binding<AdClickListener>> adClickListeners;
    private final Set<Binding<AdClosedListener>> adClosedListeners;
    private final Set<Binding<AdLoadedListener>> adLoadedListeners;
    private final Set<Binding<AdOpenedListener>> adOpenedListeners;
    private final Set<Binding<AdFailedListener>> adFailedListeners;
    private final Set<Binding<AdImpressionListener>> adImpressionListeners;
    private final Set<Binding<AdLeftApplicationListener>> adLeftApplicationListeners;
    private final Set<Binding<AdMetadataListener>> adMetadataListeners;
    private final Set<Binding<StringPairListener>> stringPairListeners;
    /**
     * Created by the first provideImpressionEmitter call and returned on every later call.
     */
    private AdImpressionEmitter impressionEmitter;
    /**
     * Created by the first provideTimingTracker call and reused after that.
     */
    private TimingTracker timingTracker;

    ListenerModule(ListenerModuleBuilder builder) {
        this.adClickListeners = builder.adClickListeners;
        this.adClosedListeners = builder.adClosedListeners;
        this.adLoadedListeners = builder.adLoadedListeners;
        this.adOpenedListeners = builder.adOpenedListeners;
        this.adFailedListeners = builder.adFailedListeners;
        this.adImpressionListeners = builder.adImpressionListeners;
        this.adLeftApplicationListeners = builder.adLeftApplicationListeners;
        this.adMetadataListeners = builder.adMetadataListeners;
        this.stringPairListeners = builder.stringPairListeners;
    }

    public final Set<Binding<AdOpenedListener>> getAdOpenedListeners() {
        return adOpenedListeners;
    }

    public final Set<Binding<AdFailedListener>> getAdFailedListeners() {
        return adFailedListeners;
    }

    public final Set<Binding<AdImpressionListener>> getAdImpressionListeners() {
        return adImpressionListeners;
    }

    public final Set<Binding<AdLeftApplicationListener>> getAdLeftApplicationListeners() {
        return adLeftApplicationListeners;
    }

    public final Set<Binding<AdMetadataListener>> getAdMetadataListeners() {
        return adMetadataListeners;
    }

    public final Set<Binding<StringPairListener>> getStringPairListeners() {
        return stringPairListeners;
    }

    public final Set<Binding<AdClickListener>> getAdClickListeners() {
        return adClickListeners;
    }

    public final Set<Binding<AdClosedListener>> getAdClosedListeners() {
        return adClosedListeners;
    }

    public final Set<Binding<AdLoadedListener>> getAdLoadedListeners() {
        return adLoadedListeners;
    }

    /**
     * Only the set from the first call is used; later calls return the cached emitter whatever set
     * they pass.
     */
    public final AdImpressionEmitter provideImpressionEmitter(Set<Binding<AdImpressionListener>> set) {
        if (impressionEmitter == null) {
            this.impressionEmitter = new AdImpressionEmitter(set);
        }
        return impressionEmitter;
    }

    /**
     * Only the clock from the first call is used; later calls ignore their argument.
     */
    public final TimingTracker provideTimingTracker(Clock clock) {
        if (timingTracker == null) {
            this.timingTracker = new TimingTracker(clock);
        }
        return timingTracker;
    }

    /**
     * The builder takes no action event listeners, so the set is always empty.
     */
    public final Set<Binding<ActionEventListener>> getActionEventListeners() {
        return Collections.emptySet();
    }

    /**
     * Not cached: each call builds a new ConfigValue from the given executors.
     */
    public final ConfigValue provideConfigValue(ExecutorProvider executors) {
        return new ConfigValue(executors);
    }
}
