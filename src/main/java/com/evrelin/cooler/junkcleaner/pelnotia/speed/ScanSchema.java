package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * This describes the items to be scanned type.
 */
public enum ScanSchema {
    /**
     * The codes are kept in the code field; entries are compared by identity.
     */
    All(0),
    Internal(1),
    External(2);

    int code;

    ScanSchema(int code) {
        this.code = code;
    }
}
