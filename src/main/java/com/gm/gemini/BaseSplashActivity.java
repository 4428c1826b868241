package com.gm.gemini;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.AppDependencies;
import unnamed.WelcomeFragment;

/**
 * Base of the app's splash screen activity. On the first run it shows the welcome screen, where
 * the user picks the country; once a country is chosen it opens MainActivity with the intent it
 * was started with, and closes.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((AppDependencies) getApplication()).getDataSource().getSelectedCountry() == null) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new WelcomeFragment())
                        .commit();
            }
            return;
        }
        Intent main = new Intent(getIntent());
        main.setClass(this, MainActivity.class);
        startActivity(main);
        finish();
    }
}
