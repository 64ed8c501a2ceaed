/*
 * Supplies the action listener bindings by asking the module on each get and passing the result
 * through NullChecks.checkNotNull. Nothing is cached, so every call reaches the module again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class ActionSetProvider implements ValueFactory {
  private final ListenerModule module;

  private ActionSetProvider(ListenerModule listenerModule) {
    this.module = listenerModule;
  }

  @Override
  public final Object get() {
    Object listeners = this.module.getActionEventListeners();
    // A null from the module is caught here, with the given message, instead of surfacing later
    // inside a broadcaster built from this set.
    return (Set<Binding<ActionEventListener>>) NullChecks.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionSetProvider create(ListenerModule listenerModule) {
    return new ActionSetProvider(listenerModule);
  }
}
