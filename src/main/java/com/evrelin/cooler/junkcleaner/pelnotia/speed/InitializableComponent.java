/*
 * Adds a one-shot initialized flag to BaseComponent and registers each instance with the holder
 * via registerComponent. initializeComponent marks the flag only when shouldInitializeComponent
 * returns false. initializeComponentWithHook runs onPreInitializeComponent and then always marks.
 * Both notify the holder first and reject a second call once the flag is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public abstract class InitializableComponent extends BaseComponent {
    private boolean initialized;

    InitializableComponent(AppComponentHolder appComponentHolder) {
        super(appComponentHolder);
        app.registerComponent(this);
    }

    final boolean isComponentInitialized() {
        return initialized;
    }

    /**
     * Throws IllegalStateException until one of the initialize methods has set the flag.
     */
    public final void checkComponentInitialized() {
        if (!isComponentInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    // Marks the component initialized unless the subclass reports that it handles this itself.
    public final void initializeComponent() {
        // A true result from shouldInitializeComponent leaves the flag false and skips the holder
        // notice, so a later call to either initialize method is still allowed.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!shouldInitializeComponent()) {
            app.onComponentInitialized();
            initialized = true;
        }
    }

    protected abstract boolean shouldInitializeComponent();

    protected void onPreInitializeComponent() {
    }

    public final void initializeComponentWithHook() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If the hook throws, the holder is not notified and the flag stays false.
        onPreInitializeComponent();
        app.onComponentInitialized();
        initialized = true;
    }
}
