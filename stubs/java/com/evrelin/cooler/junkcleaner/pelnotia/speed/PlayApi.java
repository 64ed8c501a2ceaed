// Stand-in for Play services' Api (a service the client connects to) bundled into the app package
// (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One Play services API a client can be built with.
 */
public class PlayApi {
    final String name;

    PlayApi(String name) {
        this.name = name;
    }
}
