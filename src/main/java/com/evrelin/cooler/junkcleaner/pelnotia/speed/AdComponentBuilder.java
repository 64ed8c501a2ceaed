/*
 * Builder for the ad component. Each set overload takes one module and returns the builder so
 * calls can be chained, and build then creates the component.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AdComponentBuilder extends ComponentBuilder<AdComponent> {
	AdComponent build();

	AdComponentBuilder set( AdNetworkModule module );

	AdComponentBuilder set( AdCacheModule module );

	AdComponentBuilder set( AdTrackingModule module );

	AdComponentBuilder set( ListenerModule module );

	AdComponentBuilder set( SpeedDeps module );

	AdComponentBuilder set( AdLoggingModule module );
}
