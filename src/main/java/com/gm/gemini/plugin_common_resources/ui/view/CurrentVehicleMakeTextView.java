package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseCardPlugin;
import unnamed.VehicleMakePresenter;
import unnamed.PresenterTextView;
import unnamed.TextPresenter;

/**
 * Text view whose template is filled with the make of the current vehicle; its presenter is injected.
 */
public class CurrentVehicleMakeTextView extends PresenterTextView {
    public VehicleMakePresenter presenter;

    public CurrentVehicleMakeTextView(Context context) {
        super(context);
    }

    public CurrentVehicleMakeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize() {
        BaseCardPlugin.getPluginComponent().inject(this);
    }

    @Override
    public TextPresenter getPresenter() {
        return presenter;
    }
}
