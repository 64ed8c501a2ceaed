/*
 * Answers a confirmation prompt: confirming opens the system usage access settings screen for a
 * result, with request code 0 on AppManageActivity, and cancelling does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

public class UsageAccessCallback implements ConfirmCallback {

  final AppManageActivity activity;

  public UsageAccessCallback(AppManageActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    Intent settings = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    this.activity.startActivityForResult(settings, 0);
  }

  @Override public void onCancel() {

  }
}
