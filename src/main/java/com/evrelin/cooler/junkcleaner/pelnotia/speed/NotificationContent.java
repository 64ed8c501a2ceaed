package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Base for notification content; the view builders return null until a subclass overrides them.
 */
public abstract class NotificationContent {
    protected CardHost host;
    boolean dismissed = false;
    CharSequence title;
    CharSequence text;

    public NotificationContent() {
    }

    public void setHost(CardHost cardHost) {
        // The equality check stops host and content from calling each other without end when the
        // host links back.
        if (this.host != cardHost) {
            this.host = cardHost;
            if (this.host != null)
                this.host.setContent(this);
        }
    }

    public void restoreState(Bundle bundle) {
    }

    public RemoteViews buildCompactView(ViewContext viewContext) {
        return null;
    }

    public RemoteViews buildExpandedView(ViewContext viewContext) {
        return null;
    }

    public RemoteViews buildHeadsUpView(ViewContext viewContext) {
        return null;
    }

    public void bindContent(ViewContext viewContext) {
    }
}
