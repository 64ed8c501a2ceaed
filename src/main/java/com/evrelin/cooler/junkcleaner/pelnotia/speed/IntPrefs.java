/*
 * Keeps int settings in a preferences file opened on the first getInstance in whatever process
 * calls it. Reads return -1 for absent keys, and writes commit synchronously.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;

public class IntPrefs {

  private static volatile IntPrefs instance = null;
  private static volatile SharedPreferences preferences = null;

  public static synchronized IntPrefs getInstance(Context context) {
    if (instance == null) {
      preferences = context.getSharedPreferences("clean_sdk_main_preferences", Context.MODE_PRIVATE);
      instance = new IntPrefs();
    }
    return instance;
  }

  public synchronized int getInt(String key) {
    return preferences.getInt(key, -1);
  }

  public synchronized boolean putInt(String key, int value) {
    return preferences.edit().putInt(key, value).commit();
  }
  
}
