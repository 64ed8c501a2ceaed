/*
 * Receives the adapter position of the app row whose detail button was tapped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AppListCallback {

  void openAppMedia(int position);
}
