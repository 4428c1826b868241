package com.gm.gemini.core_plugins.garage.ui.vehicledescription;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GaragePlugin;
import unnamed.VehicleDescriptionPresenter;

/**
 * Describes a garage vehicle. Injection needs GaragePlugin to have built its component first.
 */
public class VehicleDescriptionView extends LinearLayout {
    public VehicleDescriptionPresenter presenter;

    public VehicleDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GaragePlugin.getComponent().inject(this);
    }
}
