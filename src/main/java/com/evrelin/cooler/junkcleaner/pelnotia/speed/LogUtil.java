package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The name part of the code gives to the app's {@link Logger}; the same static calls.
 */
public class LogUtil extends Logger {
}
