package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.RecallCheckPresenter;

/**
 * Button that opens the vehicle's recall check; its presenter is injected.
 */
public class CheckForRecallButton extends Button {
    public RecallCheckPresenter presenter;

    public CheckForRecallButton(Context context) {
        super(context);
    }

    public CheckForRecallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
