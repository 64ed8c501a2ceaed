/*
 * Declares an empty package-private final class with no members.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class ConstantsHolder {}
