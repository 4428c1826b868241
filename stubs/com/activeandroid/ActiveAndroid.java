// Stand-in for ActiveAndroid: owns the SQLite database behind all Model tables.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * {@link #initialize(Context)} opens the database of the application context; calling it again
 * with the same application keeps the open database, with another one reopens it. Tables are
 * created on first use of each Model class.
 */
public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";
    private static final int DATABASE_VERSION = 1;
    private static SQLiteOpenHelper openHelper;
    private static Context openedContext;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (openHelper != null) {
            if (openedContext == appContext) {
                return;
            }
            openHelper.close();
        }
        openedContext = appContext;
        openHelper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        TableInfo.clearCreatedTables();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return openHelper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
