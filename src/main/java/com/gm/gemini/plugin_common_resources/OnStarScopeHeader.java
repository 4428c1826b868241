package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The header of the OnStar-scoped settings screens, themed by the context it is created with.
 */
public class OnStarScopeHeader extends GeminiHeader {

    public OnStarScopeHeader(Context context) {
        super(context);
    }

    public OnStarScopeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
