package com.gm.gemini;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's splash screen activity.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
}
