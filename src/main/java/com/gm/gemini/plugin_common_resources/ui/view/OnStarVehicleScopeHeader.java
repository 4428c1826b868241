package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PresenterContainer;

/**
 * Header of the screens that are scoped to an OnStar vehicle; its presenter container is injected.
 */
public class OnStarVehicleScopeHeader extends LinearLayout {
    public PresenterContainer presenterContainer;

    public OnStarVehicleScopeHeader(Context context) {
        super(context);
    }

    public OnStarVehicleScopeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
