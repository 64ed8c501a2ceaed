package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that a notification item shows in place of a system notification; the
 * NotificationDialogActivity hosting it finishes when it is removed.
 */
public class NotificationFragment extends DialogFragment {
}
