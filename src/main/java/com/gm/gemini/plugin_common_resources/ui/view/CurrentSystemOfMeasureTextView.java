package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseCardPlugin;
import unnamed.MeasurementPresenter;
import unnamed.PresenterTextView;
import unnamed.TextPresenter;

/**
 * Text view whose template is filled with a value in the account's system of measure; its
 * presenter is injected.
 */
public class CurrentSystemOfMeasureTextView extends PresenterTextView {
    public MeasurementPresenter presenter;

    public CurrentSystemOfMeasureTextView(Context context) {
        super(context);
    }

    public CurrentSystemOfMeasureTextView(Context context, AttributeSet attrs) {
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
