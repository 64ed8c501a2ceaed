package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

public final class BundleValues {

    /**
     * Doubles and Longs keep their type under "value"; anything else is stored as its toString(),
     * so a null value throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Returns defaultValue when the key is missing or maps to null.
     */
    public static <T> T getValue(Bundle bundle, String key, Class<T> cls, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Subclasses also match, because the check is isAssignableFrom rather than equality.
        if (cls.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        // Any other stored type fails fast and the message names the key and both types.
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{key, cls.getCanonicalName(), value.getClass().getCanonicalName()}));
    }
}
