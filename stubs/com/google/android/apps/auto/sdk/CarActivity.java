// Stands in for the Android Auto SDK's CarActivity: a screen of the phone app that the car's head unit (headunit.HeadUnit) shows on its display once the phone is connected.
package com.google.android.apps.auto.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

public abstract class CarActivity extends ContextWrapper {

    private View contentView;

    public CarActivity() {
        super(null);
    }

    /** Gives the screen the phone app's context; the head unit calls it before onCreate. */
    public final void attach(Context base) {
        attachBaseContext(base);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void setContentView(View view) {
        contentView = view;
    }

    /** What the car's display shows. */
    public View getContentView() {
        return contentView;
    }
}
