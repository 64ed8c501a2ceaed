/*
 * Creates a new DecoderPropertiesProvider on every get, taking the TaskExecutor from its provider
 * at that moment rather than when the factory is built.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class DecoderPropertiesProviderFactory implements InstanceFactory {
    /**
     * Executor
     */
    private final InstanceProvider<TaskExecutor> executorProvider;


    public DecoderPropertiesProviderFactory(InstanceProvider<TaskExecutor> executorProvider) {
        this.executorProvider = executorProvider;
    }


    @Override
    public final Object get() {
        return new DecoderPropertiesProvider(this.executorProvider.get());
    }
}
