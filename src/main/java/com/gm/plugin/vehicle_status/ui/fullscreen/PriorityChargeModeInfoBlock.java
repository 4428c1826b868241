/*
 * Shows a header and a priority charging switch whose state, labels and visibility come from an
 * injected PriorityChargePresenter. The constructor injects and makes the block the presenter's
 * view; on each attach the presenter is given the current charge mode and then updates the switch
 * and the header text. A tap on the switch goes to the presenter's charge mode listener, set
 * through setEditChargeManagementToolbarView, as whether the switch is now checked.
 */
package com.gm.plugin.vehicle_status.ui.fullscreen;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.ChargeModeListener;
import unnamed.PriorityChargePresenter;
import unnamed.R;
import unnamed.VehicleStatusInjector;

/**
 * Info block of the charge mode screen with the priority charging switch. It shows only in the
 * departure-based and rate-based charge modes.
 */
public class PriorityChargeModeInfoBlock extends InfoBlock implements PriorityChargePresenter.PriorityChargeView {

    public PriorityChargePresenter presenter;
    private final InfoBlockTwoLineHeader header;
    private final SwitchCompat priorityChargeSwitch;

    /**
     * Needs the vehicle status component to exist, so that the presenter can be injected.
     */
    public PriorityChargeModeInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new InfoBlockTwoLineHeader(context, null);
        header.setHeaderTopTextRes(R.string.charge_management_label_priority_charge);
        priorityChargeSwitch = new SwitchCompat(context);
        addView(header);
        addView(priorityChargeSwitch);
        VehicleStatusInjector.get().inject(this);
        // Assigned right after injection and before any attach, so the presenter calls in
        // onAttachedToWindow reach this block.
        presenter.view = this;
        // A click listener rather than a checked-change listener: setChecked from the presenter
        // does not fire it, so only user taps reach the listener, and by then isChecked already
        // holds the state the tap set.
        priorityChargeSwitch.setOnClickListener(view -> {
            // With no listener set yet, a tap only toggles the switch.
            if (presenter.chargeModeListener != null) {
                presenter.chargeModeListener.setEditable(priorityChargeSwitch.isChecked());
            }
        });
    }

    /**
     * Shows the block for the vehicle's charge mode, with its priority charging state.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The charge mode is passed in first; the switch and the header text are updated after it.
        presenter.onChargeModeChanged(presenter.chargingStatusProvider.getChargeMode());
        presenter.updatePriorityChargeSwitch();
        presenter.updateDynamicText();
    }

    /**
     * The screen that hears the charge mode the user picks.
     */
    public void setEditChargeManagementToolbarView(ChargeModeListener chargeModeListener) {
        presenter.chargeModeListener = chargeModeListener;
    }

    @Override
    public void showBlock() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlock() {
        setVisibility(View.GONE);
    }

    @Override
    public void setDynamicText(String text) {
        header.setHeaderBottomText(text);
    }

    @Override
    public void setIconBackgroundColorAttr(int colorAttr) {
        header.setIconBackgroundColorAttr(colorAttr);
    }

    @Override
    public void setIconForegroundColorRes(int colorRes) {
        header.setIconForegroundColorRes(colorRes);
    }

    @Override
    public void setPriorityChargeSwitchChecked(boolean checked) {
        priorityChargeSwitch.setChecked(checked);
    }

    @Override
    public void setPriorityChargeSwitchContentDescription(String description) {
        priorityChargeSwitch.setContentDescription(description);
    }

    @Override
    public void setPriorityChargeSwitchEnabled(boolean enabled) {
        priorityChargeSwitch.setEnabled(enabled);
    }

    @Override
    public void setSectionLabel(int labelRes) {
        // Replaces the priority charge title set in the constructor.
        header.setHeaderTopTextRes(labelRes);
    }
}
