package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: a FragmentActivity (through AppCompat) whose fragment manager
 * the dialogs use and on which the SD-card grant prompt runs.
 */
public class BaseMediaActivity extends AppCompatActivity {
}
