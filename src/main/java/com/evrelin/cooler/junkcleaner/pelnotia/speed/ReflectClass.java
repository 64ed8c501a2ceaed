/*
 * Two static lookups read state from classes loaded by name. One is the clean service held in a
 * static field of a proxy class. The other is a static flag on the application class saying
 * whether this is the service process. CleanPrefs2 relies on both. Instances wrap a class name,
 * load the class lazily and look up declared methods. Failures are logged and yield null or false
 * instead of throwing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers around the clean service and the application class.
 */
public class ReflectClass {
    private static final String TAG = "ReflectClass";

    private Object target = null;
    private String className = null;
    private Class<?> clazz = null;

    public ReflectClass(String className, Object target) {
        this.className = className;
        this.target = target;
    }

    public ReflectClass(Class<?> clazz, Object target) {
        this(clazz.getName(), target);
        this.clazz = clazz;
    }

    public Class<?> loadClass() throws ClassNotFoundException {
        if (this.clazz == null) {
            // Class.forName runs at most once per instance, and the Class-based constructor fills
            // the cache in advance.
            this.clazz = Class.forName(this.className);
        }
        return this.clazz;
    }

    public Method findMethod(String name, Class<?>... parameterTypes) {
        try {
            // getDeclaredMethod sees methods declared on this class itself, private ones included,
            // but not inherited ones.
            return loadClass().getDeclaredMethod(name, parameterTypes);
        } catch (Exception e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    public static ICleanService getCleanService() {
        try {
            Class<?> c = Class.forName("com.talnero.cleansdk.proxy.CleanServiceProxy");
            Field field = c.getDeclaredField("mCleanService");
            field.setAccessible(true);
            if (field != null) {
                // The field is static, so it is read with a null receiver, and the result is null
                // while it is unset.
                return (ICleanService) field.get(null);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage(), e);
        }
        return null;
    }

    public static boolean isServiceProcess() {
        try {
            Class<?> c = Class.forName("com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItApp");
            Field field = c.getDeclaredField("isServiceProcess");
            field.setAccessible(true);
            if (field != null) {
                // Any failure, such as a missing class or field, reads as not the service process.
                return field.getBoolean(null);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage(), e);
        }
        return false;
    }
}
