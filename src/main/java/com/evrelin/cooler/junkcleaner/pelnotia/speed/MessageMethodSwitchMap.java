/*
 * Lookup table from each message method constant to a case number from 1 to 7, filled once in the
 * static initializer.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Maps each message method constant to its case number.
 */
final class MessageMethodSwitchMap {
	static final int[] CASES = new int[MethodToInvoke.values().length];

	static {
		// Each entry sits in its own try block, so a constant missing at run time raises
		// NoSuchFieldError and leaves only its own slot at zero without skipping the rest.
		try {
			CASES[MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.NEW_BUILDER - 1] = 2;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.GET_PARSER - 1] = 5;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
		} catch ( NoSuchFieldError e ) {}
		try {
			CASES[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
		} catch ( NoSuchFieldError e ) {}
	}
}
