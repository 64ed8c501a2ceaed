package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Identifier Holder
 */
public final class IdentifierHolder extends BaseHolder {

    /**
     * Set once at construction.
     */
    public final String label;

    public IdentifierHolder(String id) {
        this.label = id;
    }
}
