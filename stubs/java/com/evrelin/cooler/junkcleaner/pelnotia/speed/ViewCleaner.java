// Stand-in for the speed SDK's view cleaner (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

/**
 * Cleans a view for a host and tells a callback.
 */
public class ViewCleaner {
    final CleanerHost host;
    final Context context;
    final CleanerCallback callback;
    final View view;
    final int mode;

    public ViewCleaner(CleanerHost host, Context context, CleanerCallback callback, View view, int mode) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        this.view = view;
        this.mode = mode;
    }
}
