/*
 * Adds nothing to a SpannableString built from the source; the Serializable marker is what lets it
 * go through putSerializable.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * A styled dialog message that can be put into a Bundle with putSerializable, next to plain
 * String messages, and shown with its spans by the dialog that reads it.
 */
public class MessageSpannable extends SpannableString implements Serializable {

    public MessageSpannable(CharSequence source) {
        super(source);
    }
}
