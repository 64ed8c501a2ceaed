package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The name part of the app uses for DataManager; the one instance is of this class.
 */
public class GroupHelper extends DataManager {
}
