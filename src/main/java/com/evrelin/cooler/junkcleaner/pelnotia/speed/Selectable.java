package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Lets groups and items be checked for selection through one method.
 */
public interface Selectable {
    boolean isSelected();
}
