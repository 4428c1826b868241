package com.gm.vipkit;

import android.util.Log;

/**
 * The debug log of the VIP link, written to the Android log.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
