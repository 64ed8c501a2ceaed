// Stand-in for a protobuf-lite enum of a bundled SDK (outside code); its constants are not known
// here, so it has none.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A kind of resource, looked up by its number.
 */
public enum ResourceKind {
    ;

    private int number;

    public static ResourceKind fromNumber(int number) {
        for (ResourceKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return null;
    }
}
