package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * What a ResultCallback is handed with its result code.
 */
public class AdResultData {
}
