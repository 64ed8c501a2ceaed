/*
 * Builds a new SignalsProvider on each get from an environment, a TaskExecutor and a string, each
 * taken from its provider at that moment. Whether these values are shared across calls is decided
 * by the providers, not by this factory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class SignalsProviderFactory implements InstanceFactory {
    private final InstanceProvider<SignalsEnvironment> environmentProvider;
    private final InstanceProvider<TaskExecutor> executorProvider;
    private final InstanceProvider<String> stringProvider;

    public SignalsProviderFactory(InstanceProvider<SignalsEnvironment> environmentProvider, InstanceProvider<TaskExecutor> executorProvider, InstanceProvider<String> stringProvider) {
        this.environmentProvider = environmentProvider;
        this.executorProvider = executorProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        return new SignalsProvider(environmentProvider.get(), executorProvider.get(), stringProvider.get());
    }
}
