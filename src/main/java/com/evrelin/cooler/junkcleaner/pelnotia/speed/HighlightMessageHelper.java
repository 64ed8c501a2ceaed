/*
 * Wraps the text in a MessageSpannable and colours one section of it with the
 * notification_highlight colour.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a dialog message in which one section of the text is drawn in the highlight colour.
 */
public class HighlightMessageHelper {

    /** Colours the first occurrence of section in text; a section not found leaves it plain. */
    public static MessageSpannable build(Context context, String text, String section) {
        MessageSpannable message = new MessageSpannable(text);
        // For example, the text "Free 30 MB now" with section "30 MB" gives start 5, and the span
        // covers 5 to 10.
        int start = section == null ? -1 : text.indexOf(section);
        if (start >= 0) {
            message.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.notification_highlight)),
                    start, start + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }
}
