/*
 * Builds font-tag strings by concatenation; every variant ends up in colorize.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Wraps text in an HTML font colour for Html.fromHtml; callers name this colorize, colorText and
 * highlight. The one-argument highlight uses the app's highlight red.
 */
public class ColorSpanHelper {
    private static final String HIGHLIGHT_COLOR = "#ff4c30";

    public static String colorize(String color, String text) {
        // For example, colorize("#00ff00", "5 MB") gives "<font color='#00ff00'>5 MB</font>".
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String highlight(String text) {
        return colorize(HIGHLIGHT_COLOR, text);
    }

    /** Puts the highlighted text into the template's %s. */
    public static String applyHighlight(String template, String text) {
        // For example, template "Freed %s" with text "5 MB" gives "Freed <font color='#ff4c30'>5
        // MB</font>".
        return String.format(template, highlight(text));
    }

    /**
     * String.valueOf turns a null into the text "null" and a number into its decimal form.
     */
    public static String colorText(String color, Object text) { return colorize(color, String.valueOf(text)); }

    public static String highlight(String color, String text) { return colorize(color, text); }
}
