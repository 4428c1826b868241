/*
 * Builds four children in a fixed order: the year-make-model line, the VIN line, the question and
 * the yes button. Only the first two change after construction, through their setters; the
 * question and button text come from string resources. A yes click passes the presenter the
 * current time in milliseconds, mirroring the deactivate block, which sends "no".
 */
package com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;
import unnamed.VehicleOwnershipPresenter;

/**
 * Shows the vehicle the ownership prompt is about: its year, make and model, and below them its
 * VIN, with the question whether the user still owns it. Yes records the answer "yes".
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
        TextView question = new TextView(context);
        question.setText(R.string.vehicle_ownership_label_question);
        addView(question);
        Button yes = new Button(context);
        yes.setText(R.string.global_dialog_yes);
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is read at click time and must have been given through
                // setPresenter before the first click.
                presenter.recordOwnershipResponse(System.currentTimeMillis(), "yes");
            }
        });
        addView(yes);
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
