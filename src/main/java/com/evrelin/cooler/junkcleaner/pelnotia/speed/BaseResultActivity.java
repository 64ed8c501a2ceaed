/*
 * Opens the result screen with everything it needs in the intent, then leaves this screen.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

/**
 * Base of the screens that run a job by themselves and end on a result page (the quick boost).
 */
public abstract class BaseResultActivity extends AppCompatActivity {

    /**
     * Opens the result page of type {@code page} with {@code resultText} as its outcome, keeps the
     * entry source, shows {@code toast} and closes this screen. {@code featureClass} names the
     * screen of the full job behind this one.
     */
    public void openResultPage(String resultText, String toast, String featureClass, String entry, String page) {
        Intent intent = new Intent(this, CompleteActivity.class);
        // The page type under "feedPageType" picks which result page the result screen shows.
        intent.putExtra("feedPageType", page);
        intent.putExtra("result_text", resultText);
        intent.putExtra("feature_class", featureClass);
        // The entry source is carried on the same intent as the other extras.
        EntrySource.putSource(intent, entry);
        startActivity(intent);
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        // finish comes last, so this screen is removed from the back stack and back from the
        // result page does not return here.
        finish();
    }
}
