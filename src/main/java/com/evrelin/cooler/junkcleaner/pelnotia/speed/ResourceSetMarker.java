/*
 * Declares a NumberMap over ResourceKind that adds no members of its own.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class ResourceSetMarker implements NumberMap<ResourceKind> {
}
