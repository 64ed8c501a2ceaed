/*
 * Collects a listener and its executor for each ad event type into a separate set, and build hands
 * all of these sets to a new ListenerModule. Each with method wraps its arguments in a Binding,
 * adds it to the matching set and returns the builder for chaining. The module keeps these same
 * set instances, so a with call made after build also changes the module already built.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerModuleBuilder {
    /**
     * The ListenerModule constructor reads these package-private fields directly.
     */
    Set<Binding<AdClickListener>> adClickListeners = new HashSet();
    Set<Binding<AdOpenedListener>> adOpenedListeners = new HashSet();
    Set<Binding<AdClosedListener>> adClosedListeners = new HashSet();
    Set<Binding<AdLoadedListener>> adLoadedListeners = new HashSet();
    Set<Binding<AdFailedListener>> adFailedListeners = new HashSet();
    Set<Binding<AdImpressionListener>> adImpressionListeners = new HashSet();
    Set<Binding<AdMetadataListener>> adMetadataListeners = new HashSet();
    Set<Binding<StringPairListener>> stringPairListeners = new HashSet();
    Set<Binding<AdLeftApplicationListener>> adLeftApplicationListeners = new HashSet();

    public final ListenerModuleBuilder withAdOpenedListener(AdOpenedListener listener, Executor executor) {
        // HashSet uses Binding's equality, so whether an identical pair collapses into one entry
        // depends on how Binding defines equals and hashCode.
        this.adOpenedListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdFailedListener(AdFailedListener listener, Executor executor) {
        this.adFailedListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdImpressionListener(AdImpressionListener listener, Executor executor) {
        this.adImpressionListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdLeftApplicationListener(AdLeftApplicationListener listener, Executor executor) {
        this.adLeftApplicationListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdMetadataListener(AdMetadataListener listener, Executor executor) {
        this.adMetadataListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withStringPairListener(StringPairListener listener, Executor executor) {
        this.stringPairListeners.add(new Binding(listener, executor));
        return this;
    }

    /**
     * Adapts a callback to the StringPairListener interface by placing it in a new
     * StringPairListenerAdapter, so it is delivered along with plain string pair listeners.
     */
    public final ListenerModuleBuilder withStringPairCallback(StringPairCallback callback, Executor executor) {
        // The set starts out non-null, so this check matters only if package code has set the
        // field to null; in that case the callback is dropped.
        if (this.stringPairListeners != null) {
            StringPairListenerAdapter adapter = new StringPairListenerAdapter();
            adapter.setCallback(callback);
            this.stringPairListeners.add(new Binding(adapter, executor));
        }
        return this;
    }

    public final ListenerModuleBuilder withAdClickListener(AdClickListener listener, Executor executor) {
        this.adClickListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdClosedListener(AdClosedListener listener, Executor executor) {
        this.adClosedListeners.add(new Binding(listener, executor));
        return this;
    }

    public final ListenerModuleBuilder withAdLoadedListener(AdLoadedListener listener, Executor executor) {
        this.adLoadedListeners.add(new Binding(listener, executor));
        return this;
    }

    /**
     * Each call creates a separate module, but every module built shares this builder's sets.
     */
    public final ListenerModule build() {
        return new ListenerModule(this);
    }
}
