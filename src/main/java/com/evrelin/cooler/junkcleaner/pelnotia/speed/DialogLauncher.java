/*
 * Adds the dialog as a fragment with no container, tagged with its class's simple name. A
 * state-loss commit can be lost if the activity is later restored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a dialog fragment on a screen, also when the screen's state was saved already.
 */
public class DialogLauncher {

    public static void show(FragmentActivity activity, DialogFragment dialog) {
        activity.getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
