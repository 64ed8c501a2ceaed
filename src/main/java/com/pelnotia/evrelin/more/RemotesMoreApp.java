/*
 * Parses the more_app JSON from AdsBeauty.getDataMoreApp into the static listMoreAppp, then offers
 * a DialogMoreApp for one random entry whose package ToolsAll.checkInstalled reports as not
 * installed. showDataMore draws from the list that showMoreApp fills, and the dialog later reads
 * the same list by the chosen index. Display is gated by the CountShowMoreApp counter, and the
 * static count bounds how many installed picks are retried.
 */
package com.pelnotia.evrelin.more;

import android.app.Activity;
import android.util.Log;

import com.pelnotia.evrelin.AdsBeauty;
import com.pelnotia.evrelin.ToolsAll;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemotesMoreApp {


    /**
     * showMoreApp clears and refills this list in place, and DialogMoreApp reads entries from the
     * same list by index.
     */
    public static ArrayList<MoreApp> listMoreAppp = new ArrayList<>();
    public static DialogMoreApp mDialogMoreApp;
    /** Counts the installed-app retries of one request. */
    public static int count = 0;


    public static void showMoreApp(Activity activity) {
        try {
            String more_app = AdsBeauty.getDataMoreApp(activity);
            if (!more_app.equals("-1")){
                JSONObject moreApps = new JSONObject(more_app);
                JSONArray jsArray = moreApps.getJSONArray("apps");
                // This is reached only after the JSON and its apps array parse, so a malformed
                // payload keeps the previous list.
                listMoreAppp.clear();
                count = 0;
                int size = jsArray.length();
                Log.e("AdsDebug", "List more app: " + size);
                // A missing key in entry i leaves entries 0 to i-1 in the list and skips
                // showDataMore.
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsArray.getJSONObject(i);
                    String pkg = object.getString("pkm");
                    String title = object.getString("title");
                    String icon = object.getString("icon");
                    String des = object.getString("des");
                    String cover = object.getString("cover");
                    String priority = object.getString("priority");

                    // A priority that is not an integer throws NumberFormatException, which stops
                    // parsing partway like a missing key.
                    MoreApp moreApp = new MoreApp(pkg, icon, des, cover, title, Integer.parseInt(priority)
                    );
                    listMoreAppp.add(moreApp);
                }
                if (listMoreAppp.size() > 1) {
                    Log.e("AdsDebug", "List more app: " + listMoreAppp.get(1).getName());
                }
                showDataMore(activity);
            }else {
                Log.e("AdsDebug","No param more_app");
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("AdsDebug",e.getMessage());
        }
    }


    public static void showDataMore(Activity activity) {


        int openedApp = CountShowMoreApp.getCount(activity);

        // Odd counter values return silently; with the 0 to 3 cycle, a dialog is considered only
        // on 0 and 2.
        if (openedApp % 2 == 0) {
            if (activity != null){
                if (listMoreAppp != null && listMoreAppp.size() > 0) {
                    // Only showMoreApp resets count. Example with three apps, all installed:
                    // successive draws raise count to 1, 2, 3 and 4, and the fifth call returns
                    // here, so there are four random draws in all. Draws can repeat, so an
                    // uninstalled app can be missed.
                    if (count > listMoreAppp.size()) {
                        return;
                    }

                    int sizee = listMoreAppp.size();
                    Random r = new Random();
                    int value = r.nextInt(sizee);

                    if (!ToolsAll.checkInstalled(listMoreAppp.get(value).getPkm(), activity)) {
                        Log.e("AdsDebug", "showMore");
                        try {
                            mDialogMoreApp = new DialogMoreApp(activity,value);
                            mDialogMoreApp.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Already installed: try another random app
                        count++;
                        showDataMore(activity);
                    }

                }else {
                    Log.e("AdsDebug","list null");
                }
            }else {
                Log.e("AdsDebug", "activity null");
            }


        }

    }


}
