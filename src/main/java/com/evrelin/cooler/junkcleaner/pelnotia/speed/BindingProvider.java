/*
 * Assembles a SpeedComponent through the app graph's builder and returns only its binding source.
 * Each get call fetches all five dependencies and passes storage, network, config and notifier to
 * the builder. It also supplies extension and plugin modules constructed with null, then builds a
 * new component, so repeated calls produce separate components.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class BindingProvider implements ProvisionFactory {

    private final Source<AppGraph> appProvider;
    private final Source<StorageHolder> cacheProvider;
    /**
     * Handed to the builder as is through withNetwork.
     */
    private final Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.ListenerModule> networkProvider;
    private final Source<SpeedDeps> configProvider;
    /**
     * Wrapped in a NotifierModule before it reaches the builder.
     */
    private final Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.DelayedNotifier> eventsProvider;

    public BindingProvider(
            Source<AppGraph> appProvider,
            Source<StorageHolder> cacheProvider,
            Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.ListenerModule> networkProvider,
            Source<SpeedDeps> configProvider,
            Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.DelayedNotifier> eventsProvider) {

        this.appProvider = appProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final Object get() {
        AppGraph dc = this.appProvider.get();
        // The holder is not passed on; only its getStorage() result reaches the builder.
        StorageHolder storage = this.cacheProvider.get();
        com.evrelin.cooler.junkcleaner.pelnotia.speed.ListenerModule network = this.networkProvider.get();
        SpeedDeps config = this.configProvider.get();
        com.evrelin.cooler.junkcleaner.pelnotia.speed.DelayedNotifier notifier = this.eventsProvider.get();

        // The binding source goes through the non-null check with this message before it is
        // returned.
        return Checks.checkNotNull(dc.speedComponentBuilder().withStorage(storage.getStorage())
                .withNetwork(network)
                .withConfig(config)
                .withExtension(new ExtensionModule(null))
                .withNotifier(new NotifierModule(notifier))
                .withPlugin(new PluginModule(null))
                .build()
                .bindingSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
