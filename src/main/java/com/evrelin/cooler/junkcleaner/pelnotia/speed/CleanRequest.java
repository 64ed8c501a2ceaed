/*
 * Carries the screen that asks for a deletion, so the clean runs against that Context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * A request to delete junk, made by a screen; the screen is the context the deletion runs in.
 */
public class CleanRequest {
    final Context owner;

    public CleanRequest(Context owner) {
        this.owner = owner;
    }
}
