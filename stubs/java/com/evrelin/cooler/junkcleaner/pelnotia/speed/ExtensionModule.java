// Stand-in for the speed SDK's extension module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module with an optional extension.
 */
public class ExtensionModule {
    final Object extension;

    public ExtensionModule(Object extension) {
        this.extension = extension;
    }
}
