/*
 * Immutable wrapper for one string stored as label, kept exactly as given, including null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Identifier Holder
 */
public final class IdentifierHolder {

    public final String label;

    public IdentifierHolder(String id) {
        this.label = id;
    }
}
