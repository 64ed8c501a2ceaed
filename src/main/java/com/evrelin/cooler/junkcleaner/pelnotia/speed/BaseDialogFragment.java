package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The base of the app's dialogs: an AndroidX DialogFragment shown through the activity's
 * fragment manager. It is a NotificationFragment, so notification items can return it as their
 * dialog.
 */
public class BaseDialogFragment extends NotificationFragment {
}
