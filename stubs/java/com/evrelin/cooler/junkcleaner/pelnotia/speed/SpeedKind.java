// Stand-in for a protobuf-lite enum of a bundled SDK (outside code); its constants are not known
// here, so it has none.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A kind of speed entry, looked up by its number.
 */
public enum SpeedKind {
    ;

    private int number;

    public static SpeedKind fromNumber(int number) {
        for (SpeedKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return null;
    }
}
