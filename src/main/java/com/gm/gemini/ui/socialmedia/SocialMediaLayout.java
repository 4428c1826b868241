package com.gm.gemini.ui.socialmedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of social media buttons of the brand.
 */
public class SocialMediaLayout extends LinearLayout {

    /**
     * The supported platforms, in the order their buttons are offered.
     */
    public enum Platform {
        FACEBOOK,
        TWITTER,
        INSTAGRAM,
        YOUTUBE
    }

    public SocialMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
