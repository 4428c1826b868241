package com.gm.gemini;

/**
 * The launcher: it hands the app's start, with any link or route, to MainActivity.
 */
public class SplashActivity extends BaseSplashActivity {
}
