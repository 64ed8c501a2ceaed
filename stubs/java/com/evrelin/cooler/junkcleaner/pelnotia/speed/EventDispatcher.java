// Stand-in for the measurement service's binder entry point (zzjj) bundled into the app package
// (outside code); it keeps no data.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands measurement calls to the service the tasks run against.
 */
public class EventDispatcher {
    final Service service = new Service();

    zzai convertProperty(zzai property, zzn params) {
        return property;
    }

    /** The measurement service: a plain stand-in that records nothing. */
    static final class Service {
        private final Store store = new Store();
        private final Serializer serializer = new Serializer();
        private final Host host = new Host();

        void ensureReady() {
        }

        void logAttribute(zzjn attribute, zzn params) {
        }

        void setAttribute(zzjn attribute, zzn params) {
        }

        void handleEvent(zzq event, zzn params) {
        }

        void batchEvent(zzq event, zzn params) {
        }

        void cancelEvent(zzq event) {
        }

        void releaseEvent(zzq event) {
        }

        void applyProperty(zzai property, zzn params) {
        }

        void setProperty(zzai property, String name) {
        }

        void cacheParams(zzn params) {
        }

        void clearParams(zzn params) {
        }

        void releaseParams(zzn params) {
        }

        Store getStore() {
            return store;
        }

        Serializer getSerializer() {
            return serializer;
        }

        Host getHost() {
            return host;
        }
    }

    /** The service's record store; it holds no records. */
    static final class Store {
        int count(String appId, String origin, String name) {
            return 0;
        }

        List<Object> query(String appId, String origin, String name) {
            return Collections.emptyList();
        }

        List<Object> fetch(String appId) {
            return Collections.emptyList();
        }
    }

    /** Turns a property into the bytes of an upload. */
    static final class Serializer {
        byte[] toBytes(zzai property, String packageName) {
            return new byte[0];
        }
    }

    /** The service's host, with its registry of user properties. */
    static final class Host {
        private final Map<String, TimedValue> propertyRegistry = new HashMap<>();

        Map<String, TimedValue> getPropertyRegistry() {
            return propertyRegistry;
        }
    }
}
