package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears the user's answer in the grade dialog.
 */
public interface GradeDialogCallback {

    void onLike();

    void onDislike();
}
