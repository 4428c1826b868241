package com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.VehicleOwnershipPresenter;

/**
 * The deactivation part of the ownership prompt; the fragment shows and hides it.
 */
public class VehicleOwnershipDeactivateInfoBlock extends LinearLayout {

    private VehicleOwnershipPresenter presenter;

    public VehicleOwnershipDeactivateInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPresenter(VehicleOwnershipPresenter presenter) {
        this.presenter = presenter;
    }
}
