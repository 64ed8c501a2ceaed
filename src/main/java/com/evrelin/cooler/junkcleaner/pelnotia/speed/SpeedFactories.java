/*
 * Package-private final class with no members or behaviour.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class SpeedFactories {
}
