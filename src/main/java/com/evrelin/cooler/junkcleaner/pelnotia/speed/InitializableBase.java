/*
 * Adds a one-shot initialized flag to AppComponent and registers each instance with the holder
 * when it is constructed. Two entry points set the flag. initialize skips marking when
 * shouldInitialize returns true. initializeWithHook runs onPreInitialize first and then always
 * marks. Both notify the holder before setting the flag, and both throw on a second call once the
 * flag is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

abstract class InitializableBase extends AppComponent {
    private boolean initialized;

    InitializableBase(AppComponentHolder appComponentHolder) {
        super(appComponentHolder);
        // Registration runs in this constructor, before any subclass constructor body.
        app.registerBase(this);
    }

    final boolean isInitialized() {
        return initialized;
    }

    /**
     * Throws unless one of the two initialize methods has already set the flag.
     */
    protected final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    // Marks this object initialized unless the subclass reports that it handles this itself.
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!shouldInitialize()) {
            app.onComponentInitialized();
            initialized = true;
        }
    }

    protected abstract boolean shouldInitialize();

    protected void onPreInitialize() {
    }

    public final void initializeWithHook() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the holder is notified. If the hook throws, the flag stays false.
        onPreInitialize();
        app.onComponentInitialized();
        initialized = true;
    }
}
