/*
 * Fluent builder for SpeedComponent in which each with-method returns the builder for chaining and
 * build produces the component. BindingProvider sets all six inputs before calling build.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface SpeedComponentBuilder extends ComponentBuilder<SpeedComponent> {

    SpeedComponentBuilder withConfig(SpeedDeps config);

    SpeedComponentBuilder withNetwork(ListenerModule network);

    SpeedComponentBuilder withStorage(SpeedStorage storage);

    SpeedComponentBuilder withExtension(ExtensionModule extension);

    SpeedComponentBuilder withNotifier(NotifierModule notifier);

    SpeedComponentBuilder withPlugin(PluginModule plugin);

    SpeedComponent build();
}
