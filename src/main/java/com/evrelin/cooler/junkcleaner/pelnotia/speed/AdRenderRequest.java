/*
 * Immutable pair of a renderer and a callback runnable, read by the renderer and callback provider
 * factories.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdRenderRequest {
	private final AdRenderer renderer;
	private final Runnable callback;

	public AdRenderRequest( AdRenderer renderer, Runnable callback ) {
		this.renderer = renderer;
		this.callback = callback;
	}

	public final AdRenderer getRenderer() {
		return this.renderer;
	}

	public final Runnable getCallback() {
		return this.callback;
	}
}
