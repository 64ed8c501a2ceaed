/*
 * A SpannableString whose constructor copies the source's text and spans, marked Serializable for
 * dialog arguments.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.SpannableString;

import java.io.Serializable;

/**
 * A styled message that can travel in a dialog's arguments as a Serializable.
 */
public class HighlightedText extends SpannableString implements Serializable {
    public HighlightedText(CharSequence source) {
        super(source);
    }
}
