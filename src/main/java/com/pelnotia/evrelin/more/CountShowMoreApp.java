/*
 * Keeps a counter under the key NUMER_DISSMISS in the private preferences file named after the
 * package, and countToShowDialog steps it 0, 1, 2, 3, then back to 0. RemotesMoreApp.showDataMore
 * reads the same value and shows its dialog only when the value is even.
 */
package com.pelnotia.evrelin.more;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class CountShowMoreApp {

    public static int getCount(Activity activity) {
        SharedPreferences prf = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return prf.getInt("NUMER_DISSMISS", 0);
    }


    public static void setCount(Activity activity, int count) {
        SharedPreferences.Editor pre = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        pre.putInt("NUMER_DISSMISS", count);
        pre.commit();
    }

    public static void countToShowDialog(Activity activity){
        int count = getCount(activity);
        Log.e("Count: ",""+count);
        // A stored 3 fails this test and is reset to 0.
        if (count < 3){
            count++;
            setCount(activity, count);
        }else {
            Log.e("Count: ",count + "else");
            setCount(activity, 0);
        }
    }


}
