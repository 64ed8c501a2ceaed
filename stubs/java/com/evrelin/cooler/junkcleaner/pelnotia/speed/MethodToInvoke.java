// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke, read as numbers by the bundled
// switch table (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Numbered protobuf methods, which the bundled switch table reads from 1 upward.
 */
final class MethodToInvoke {
    static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;
    static final int GET_PARSER = 7;

    private MethodToInvoke() {
    }

    /**
     * Gives the ints 1 to 7, whereas protobuf-lite's MethodToInvoke is an enum whose values()
     * gives its constants.
     */
    static int[] values() {
        return new int[] {GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
                NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER};
    }
}
