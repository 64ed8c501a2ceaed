package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

public final class BundleValues {

    /**
     * Doubles and Longs keep their type under "value"; anything else is stored as its toString(),
     * so a null obj throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", (Double) obj);
        } else if (obj instanceof Long) {
            bundle.putLong("value", (Long) obj);
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Returns defaultValue when the key is missing or maps to null.
     */
    public static <T> T getValue(Bundle bundle, String key, Class<T> cls, T defaultValue) {
        Object obj = bundle.get(key);
        if (obj == null) {
            return defaultValue;
        }
        // Subclasses also match, because the check is isAssignableFrom rather than equality.
        if (cls.isAssignableFrom(obj.getClass())) {
            return (T) obj;
        }
        // Any other stored type fails fast and the message names the key and both types.
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{key, cls.getCanonicalName(), obj.getClass().getCanonicalName()}));
    }
}
