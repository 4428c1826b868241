package com.gm.gemini;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's splash screen activity. It opens MainActivity with the intent it was started
 * with, and closes.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent(getIntent());
        main.setClass(this, MainActivity.class);
        startActivity(main);
        finish();
    }
}
