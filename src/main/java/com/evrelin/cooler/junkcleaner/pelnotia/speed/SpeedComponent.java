/*
 * Declares what a built speed component exposes: a binding registry and binding source, settings,
 * and an event stream. It also declares methods that create sessions and UI objects, each taking
 * dependencies and a start value.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public abstract class SpeedComponent {

    public abstract BindingRegistry<BindingEntry> getBindings();

    public abstract SpeedSession createSession(
            SpeedDependencies speedDependencies,
            SpeedStart speedStart,
            SpeedAnimation animation);

    public abstract SpeedUi createUi(
            SpeedDependencies speedDependencies,
            SpeedStart speedStart,
            SpeedUiParams ui);

    public abstract SpeedSettings getSettings();

    public abstract EventStream<SpeedEvent> getEvents();

    public abstract BindingSource<BindingEntry> bindingSource();
}
