package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Entry point that exposes the presenter-level subcomponents and the ad-level registries and
 * caches.
 */
public abstract class AdComponent {
	public abstract PresenterComponent newPresenterComponent( ComponentOwner owner, AdModule module );

	public abstract AdHolder newHolder( ComponentOwner owner, AdRenderRequest request );

	public abstract AdRegistry registry();

	public abstract PresenterSupplier<AdPresenter> presenters();

	public abstract PresenterCache<AdPresenter> presenterCache();
}
