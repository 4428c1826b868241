package com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.VehicleOwnershipPresenter;

/**
 * Shows the vehicle the ownership prompt is about: its year, make and model, and below them its
 * VIN.
 */
public class VehicleOwnershipInfoBlock extends LinearLayout {

    private final TextView yearMakeModelView;
    private final TextView vinView;
    private VehicleOwnershipPresenter presenter;

    public VehicleOwnershipInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.yearMakeModelView = new TextView(context);
        this.vinView = new TextView(context);
        addView(this.yearMakeModelView);
        addView(this.vinView);
    }

    public void setPresenter(VehicleOwnershipPresenter presenter) {
        this.presenter = presenter;
    }

    public void setVehicleYearMakeModel(String yearMakeModel) {
        this.yearMakeModelView.setText(yearMakeModel);
    }

    public void setVehicleVin(String vin) {
        this.vinView.setText(vin);
    }
}
