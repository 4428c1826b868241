/*
 * An ImageView that adds no behaviour of its own; its three constructors pass the context, the XML
 * attributes and the default style attribute straight to ImageView, so it can be built in code or
 * inflated from a layout.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The large vehicle image at the top of the dashboard.
 */
public class HeroImageView extends ImageView {

    public HeroImageView(Context context) {
        super(context);
    }

    public HeroImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
