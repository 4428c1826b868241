package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.BrandSunsetWarningHandler;

/**
 * Info block warning that the remote link app is being retired; its presenter is injected.
 */
public class RemoteLinkSunsetInfoBlock extends LinearLayout {
    public BrandSunsetWarningHandler presenter;

    public RemoteLinkSunsetInfoBlock(Context context) {
        super(context);
    }

    public RemoteLinkSunsetInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
