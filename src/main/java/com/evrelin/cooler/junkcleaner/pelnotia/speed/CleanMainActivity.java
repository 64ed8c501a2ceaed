/*
 * A trampoline activity: it forwards all of the launching intent's extras, jump_to_page included,
 * to the chosen screen and finishes at once, so it never stays on the back stack.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotia.evrelin.MainActivity;

/**
 * The screen router the notifications open: it starts the screen named by the extra
 * "jump_to_page" (a class name), handing on its extras such as "temperature_type", or the
 * launcher when no screen is named, and closes.
 */
public class CleanMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String page = intent.getStringExtra("jump_to_page");
        // page must be the full class name of an activity in this app. setClassName does not check
        // it, so an unknown name fails only at startActivity, with ActivityNotFoundException.
        Intent target = page == null ? new Intent(this, MainActivity.class) : new Intent().setClassName(this, page);
        if (intent.getExtras() != null) {
            target.putExtras(intent.getExtras());
        }
        startActivity(target);
        finish();
    }
}
