/*
 * A plain ProgressBar subclass whose three constructors pass their arguments straight to the
 * matching ProgressBar constructors, so it behaves like the platform bar.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the app's web screens.
 */
public class GeminiProgressBar extends ProgressBar {

    public GeminiProgressBar(Context context) {
        super(context);
    }

    public GeminiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeminiProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
