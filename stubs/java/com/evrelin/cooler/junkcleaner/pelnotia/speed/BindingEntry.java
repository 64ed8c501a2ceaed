// Stand-in for the speed SDK's binding entry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A binding looked up by the speed graph.
 */
public class BindingEntry {
    final Object value;

    BindingEntry(Object value) {
        this.value = value;
    }

    /** A provider of entries that wraps each value of the given provider. */
    public static ValueProvider<BindingEntry> wrap(ValueProvider<?> provider) {
        return () -> new BindingEntry(provider.get());
    }

    /** A provider of entries that wraps the result of the given future provider. */
    public static ValueProvider<BindingEntry> wrapFuture(FutureProvider<?> provider) {
        return () -> new BindingEntry(provider.get());
    }
}
