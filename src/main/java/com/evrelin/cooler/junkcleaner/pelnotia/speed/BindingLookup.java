/*
 * Resolves a named binding by checking its own provider map first and then, depending on the kind
 * number, either a parent lookup or two session maps. Any provider found outside the own map is
 * wrapped so callers always get a BindingEntry provider. The parent lookup is held as a Source and
 * is only asked for when a kind 1 name misses locally.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

final class BindingLookup implements BindingSource<BindingEntry> {
    private final Map<String, ValueProvider<BindingEntry>> providers;
    private final Map<String, ValueProvider<SessionEntry>> subcomponentProviders;
    private final Map<String, FutureProvider<SessionEntry>> futureProviders;
    /**
     * Not resolved at construction; get() is called on each kind 1 local miss, and only when
     * parent settings exist.
     */
    private final Source<BindingSource<AppEntry>> parentLookup;
    private final SpeedConfig config;

    BindingLookup(Map<String, ValueProvider<BindingEntry>> providers,
                  Map<String, ValueProvider<SessionEntry>> subcomponentProviders,
                  Map<String, FutureProvider<SessionEntry>> futureProviders,
                  Source<BindingSource<AppEntry>> parentLookup,
                  SpeedConfig config) {
        this.providers = providers;
        this.subcomponentProviders = subcomponentProviders;
        this.futureProviders = futureProviders;
        this.parentLookup = parentLookup;
        this.config = config;
    }

    // Own bindings first; kind 1 falls back to the parent lookup, kind 4 to the session maps.
    @Override
    public final ValueProvider<BindingEntry> lookup(int kind, String name) {
        ValueProvider<BindingEntry> provider = providers.get(name);
        if (provider != null) {
            return provider;
        }

        switch (kind) {
            case 1: {
                // Without parent settings there is no outer scope to ask, so a local miss returns
                // null and parentLookup is never touched.
                if (config.getParentSettings() == null) {
                    return null;
                }
                // The parent is queried with the same kind and name, so a kind 1 "x" missing here
                // is looked up as kind 1 "x" there.
                ValueProvider<AppEntry> outerProvider = parentLookup.get().lookup(kind, name);
                if (outerProvider != null) {
                    return BindingEntry.wrap(outerProvider);
                }
                return null;
            }
            case 4: {
                // Future providers are checked before plain session providers, so a name present
                // in both maps resolves to the future one.
                FutureProvider<SessionEntry> futureSessionProvider = futureProviders.get(name);
                if (futureSessionProvider != null) {
                    return BindingEntry.wrapFuture(futureSessionProvider);
                }
                ValueProvider<SessionEntry> value = subcomponentProviders.get(name);
                if (value != null) {
                    return BindingEntry.wrap(value);
                }
                return null;
            }
        }
        // Any kind other than 1 or 4 relies only on the own map, so a miss returns null.
        return null;
    }
}
