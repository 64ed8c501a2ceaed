/*
 * Creates the shared PelnoTiaManager for SingletonHolder and resets it before handing it out.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

class PelnoTiaManagerFactory implements SingletonFactory<PelnoTiaManager> {
    @Override
    public PelnoTiaManager create(Context context) {
        PelnoTiaManager pelnoTiaManager = new PelnoTiaManager(context);
        pelnoTiaManager.reset();
        return pelnoTiaManager;
    }

}
