/*
 * A vertical block with a single deactivate button. A click asks the presenter to record the
 * answer "no" stamped with the current wall-clock time in milliseconds. The presenter comes from
 * outside through setPresenter and must be set before the first click.
 */
package com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.R;
import unnamed.VehicleOwnershipPresenter;

/**
 * The deactivation part of the ownership prompt; the fragment shows and hides it. Its button
 * records the answer "no".
 */
public class VehicleOwnershipDeactivateInfoBlock extends LinearLayout {

    private VehicleOwnershipPresenter presenter;

    public VehicleOwnershipDeactivateInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button deactivate = new Button(context);
        deactivate.setText(R.string.vehicle_ownership_button_deactivate);
        deactivate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter field is read at click time, so a later setPresenter call applies
                // to the next click.
                presenter.recordOwnershipResponse(System.currentTimeMillis(), "no");
            }
        });
        addView(deactivate);
    }

    public void setPresenter(VehicleOwnershipPresenter presenter) {
        this.presenter = presenter;
    }
}
