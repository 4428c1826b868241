/*
 * A quick view that shows the vehicle phone number from an injected presenter. When the
 * presenter's info provider condition is met, it stops its container from being dragged.
 */
package com.gm.plugin.hfc.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;

import unnamed.HfcDashboardPlugin;
import unnamed.HfcQuickViewPresenter;
import unnamed.R;

public class HfcQuickView extends RelativeLayout implements HfcQuickViewPresenter.QuickViewDisplay {

    public HfcQuickViewPresenter presenter;

    private TextView vehiclePhoneText;

    public HfcQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HfcDashboardPlugin.getInjector().injectQuickView(this);
        presenter.view = this;
        View view = LayoutInflater.from(context).inflate(R.layout.hfc_quick_view, this);
        vehiclePhoneText = (TextView) view.findViewById(R.id.vehicle_phone_text_view);

        // Runs only after vehiclePhoneText has been looked up, since setVehiclePhoneNumber writes
        // to that field.
        presenter.view.setVehiclePhoneNumber(presenter.formatter.getPhoneNumber());

    }

    @Override
    public void setVehiclePhoneNumber(String phoneNumber) {
        vehiclePhoneText.setText(phoneNumber);
    }

    @Override
    public void setQuickViewDragEnabled(boolean isEnabled) {
        // Outside a QuickViewContainerLayout there is nothing to toggle, and the call is ignored.
        if (getParent() instanceof QuickViewContainerLayout) {
            ((QuickViewContainerLayout) getParent()).setDragEnabled(isEnabled);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter.infoProvider.isMet()) {
            // This hook only disables dragging; it does not re-enable it when the condition is not
            // met.
            presenter.view.setQuickViewDragEnabled(false);
        }
    }
}
