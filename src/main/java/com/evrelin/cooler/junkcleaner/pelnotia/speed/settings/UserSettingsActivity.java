/*
 * onCreate inflates the layout, sets the header and wires three rows to their actions, each row
 * starting another screen or handing off to MailUtils. The header's back action finishes the
 * activity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import android.content.Intent;
import android.os.Bundle;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MailUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.AboutActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

/**
 * The drawer's settings screen: the notification toolbar settings, the feedback mail and the about
 * screen.
 */
public class UserSettingsActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        setHeaderTitle(R.string.user_settings_title);
        // The header button is hidden on this screen.
        getHeaderButton().setVisibility(android.view.View.GONE);
        // The lambdas capture the activity, which serves as the context of each intent they start.
        findViewById(R.id.settings_user_quick_menu).setOnClickListener(
                v -> startActivity(new Intent(this, QuickNotificationMenuActivity.class)));
        // Which mail screen or app opens is left to MailUtils; this screen only passes itself as
        // context.
        findViewById(R.id.settings_feedback_row).setOnClickListener(v -> MailUtils.sendFeedback(this));
        findViewById(R.id.settings_about_row).setOnClickListener(
                v -> startActivity(new Intent(this, AboutActivity.class)));
    }

    @Override
    public void onHeaderBack() {
        finish();
    }

    /**
     * Left empty: this screen has no title action.
     */
    @Override
    public void onTitleAction() {
    }
}
