/*
 * Declares two callbacks, one for an activity's result and one for its permission-request result,
 * each returning a boolean.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityCallback
{
    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    boolean onRequestPermissionsResult(Activity activity, String[] permissions, int grantResults);
}
