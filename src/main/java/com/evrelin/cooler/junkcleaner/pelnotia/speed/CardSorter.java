/*
 * Holds a single stateless comparator; the class cannot be instantiated.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

/**
 * Orders cards by their priority, highest first.
 */
public final class CardSorter {

    /**
     * Comparing b with a reverses the order, and equal priorities compare as 0.
     */
    public static final Comparator<CardItem> COMPARATOR = (a, b) -> Integer.compare(b.getPriority(), a.getPriority());

    private CardSorter() {
    }
}
