/*
 * Builds a mailto intent to the feedback address string and shows it through a chooser.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens a mail to the app's feedback address with the app version and the device in the subject.
 */
public final class MailUtils {

    private MailUtils() {
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_mail_address)));
        // The subject is the feedback subject string followed by "(model, Android release)" taken
        // from Build.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject) + " (" + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ")");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser returns a new intent, so that intent needs NEW_TASK too when the context
        // is not an activity.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_mail_subject)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
