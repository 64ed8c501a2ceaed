// Stand-in for a bundled SDK's package lookup owner (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Looks packages up for the identity it runs as.
 */
public interface ResultSource {
    PackageLookup getPackageInfo();

    Identity getIdentity();

    /** Finds the package details of an id. */
    interface PackageLookup {
        Object lookup(String id);
    }

    /** Who a lookup is made for. */
    interface Identity {
        String getId();
    }
}
