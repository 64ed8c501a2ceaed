/*
 * Base notification style whose view builders all return null and whose other hooks do nothing, so
 * subclasses can override them. setHost links a builder and registers this style on it, skipping
 * the work when the same builder is passed again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public abstract class NotificationContent extends NotificationCompat.Style {
    protected NotificationCompat.Builder host;
    boolean dismissed = false;
    CharSequence title;
    CharSequence text;

    public NotificationContent() {
    }

    public void setHost(NotificationCompat.Builder cardHost) {
        // The identity check stops a repeated call from calling setStyle again; passing null drops
        // the builder reference without touching the old builder.
        if (this.host != cardHost) {
            this.host = cardHost;
            if (this.host != null)
                this.host.setStyle(this);
        }
    }

    public void restoreState(Bundle bundle) {
    }

    public RemoteViews buildCompactView(NotificationBuilderWithBuilderAccessor viewContext) {
        return null;
    }

    public RemoteViews buildExpandedView(NotificationBuilderWithBuilderAccessor viewContext) {
        return null;
    }

    public RemoteViews buildHeadsUpView(NotificationBuilderWithBuilderAccessor viewContext) {
        return null;
    }

    public void bindContent(NotificationBuilderWithBuilderAccessor viewContext) {
    }
}
