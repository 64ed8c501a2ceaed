/*
 * Stores typed settings as strings in one preferences file. Booleans are written as "1" or "0",
 * and ints and longs as decimal text. Each static call first asks ReflectClass whether it runs in
 * the service process. If it does, the call uses the local preferences through the singleton. If
 * not, it goes through the ICleanService fetched by reflection. Remote failures are swallowed, so
 * reads fall back to the default and writes report false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

/**
 * String preferences held by the service process; other processes reach them through the clean service.
 */
public class CleanPrefs2 {

  private static volatile CleanPrefs2 instance = null;
  private static volatile SharedPreferences preferences = null;

  /**
   * Outside the service process this returns null, and the instance methods must not be reached
   * there because preferences is only set in this branch.
   */
  public static synchronized CleanPrefs2 getInstance(Context context) {
    // Only the service process opens the preferences itself
    if (instance == null && ReflectClass.isServiceProcess()) {
      preferences = context.getSharedPreferences("cleansdk_main_preferences", Context.MODE_PRIVATE);
      instance = new CleanPrefs2();
    }
    return instance;
  }


  public synchronized String getString(String key, String defValue) {
    return preferences.getString(key, defValue);
  }
  public synchronized boolean putString(String key, String value) {
    // commit writes synchronously and returns false if the write fails.
    return preferences.edit().putString(key, value).commit();
  }

  public static synchronized boolean getBoolean(Context context, String key, boolean defValue) {
    String value = CleanPrefs2.getString(context, key, null);
    // A missing key or an empty stored value both give defValue.
    if (StrUtils.isEmpty(value)) {
      return defValue;
    }

    // Only "1" reads as true, so "0", "true" or any other text reads as false.
    if ("1".equals(value)) {  
      return true;
    } else {
      return false;
    }
  }

  public static synchronized boolean putBoolean(Context context, String key, boolean value) {
    if (value) {
      return CleanPrefs2.putString(context, key, "1");
    } else {
      return CleanPrefs2.putString(context, key, "0");
    }
  }

  public static synchronized int getInt(Context context, String key, int defValue) {
    String value = CleanPrefs2.getString(context, key, null);
    // A null value, from a missing key or an unreachable service, gives defValue. Otherwise the
    // stored decimal text is parsed, e.g. "42" becomes 42.
    return value != null ? Integer.valueOf(value) : defValue;
  }

  public static synchronized boolean putInt(Context context, String key, int value) {
    return CleanPrefs2.putString(context, key, String.valueOf(value));
  }

  public static synchronized long getLong(Context context, String key, long defValue) {
    String value = CleanPrefs2.getString(context, key, null);
    return value != null ? Long.valueOf(value) : defValue;
  }

  public static synchronized boolean putLong(Context context, String key, long value) {
    return CleanPrefs2.putString(context, key, String.valueOf(value));
  }

  public static synchronized String getString(Context context, String key, String defValue) {
    // The service process reads its own file directly, without any remote call.
    if (ReflectClass.isServiceProcess()) { 
      return getInstance(context).getString(key, defValue);
    }
    String value = null;
    ICleanService cleanService = ReflectClass.getCleanService();
    if (cleanService != null) {
      try {
        value = cleanService.queryConfig(key, defValue);
      } catch (RemoteException re) {
      }
    }
    // A null remote answer, a missing service or a RemoteException all end in defValue.
    return value != null ? value : defValue;
  }

  public static synchronized boolean putString(Context context, String key, String value) {
    if (ReflectClass.isServiceProcess()) { 
      return getInstance(context).putString(key, value);
    }
    ICleanService cleanService = ReflectClass.getCleanService();
    if (cleanService != null) {
      try {
        // The remote write returns whatever checkPermission(key, value) reports. It gives false
        // when the service is absent or the call throws.
        return cleanService.checkPermission(key, value);
      } catch (RemoteException re) {
      }
    }
    return false;
  }
  
}
