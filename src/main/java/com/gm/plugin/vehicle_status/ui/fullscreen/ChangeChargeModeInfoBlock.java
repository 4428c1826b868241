/*
 * Lets the user pick one of three charge modes with radio buttons under a header, and keeps the
 * checked button in step with a presenter. The constructor builds the header and the ModeSelector,
 * has the injector fill presenter, then registers the block as the presenter's mode view and as
 * the header view of its charge settings, so injection must run before those two assignments. A
 * tap checks its button here first and then reports the label resource to the presenter; the
 * presenter checks a button back through setCheckboxChecked.
 */
package com.gm.plugin.vehicle_status.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import java.util.Collections;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.ChargeModeListener;
import unnamed.ChargeModePresenter2;
import unnamed.R;
import unnamed.VehicleStatusInjector;

/**
 * Info block for choosing the charge mode: immediate, departure based or rate based. Its presenter
 * is injected at construction; a pick goes to the listener set as toolbar view.
 */
public class ChangeChargeModeInfoBlock extends InfoBlock implements ChargeModePresenter2.ChargeModeView {

    /**
     * The charge modes as checkable items, labelled and identified by their label resources.
     */
    public final class ModeSelector extends CheckableItemLinearLayout {
        /**
         * The label resources double as the mode ids: the same value labels a button, is passed to
         * the presenter on a tap and is matched in check.
         */
        private final int[] labels = {ChargeModePresenter2.labelImmediate, ChargeModePresenter2.labelDeparture, ChargeModePresenter2.labelDepartureRate};
        private final RadioButton[] items = new RadioButton[labels.length];

        ModeSelector(Context context) {
            super(context);
            for (int i = 0; i < labels.length; i++) {
                RadioButton item = new RadioButton(context);
                item.setText(labels[i]);
                // Each button gets its own listener holding its label resource, so a tap reports
                // its mode without looking the button up.
                item.setOnClickListener(new ItemClickListener(labels[i]));
                this.items[i] = item;
                addView(item);
            }
        }

        /**
         * Checks the mode the vehicle reports.
         */
        public void refresh() {
            presenter.updateCheckboxes();
        }

        void check(int labelRes) {
            // The buttons are not in a radio group, so this loop is what keeps exactly one
            // checked: the matching button is set and every other is cleared; a resource matching
            // no label leaves all three unchecked.
            for (int i = 0; i < labels.length; i++) {
                this.items[i].setChecked(labels[i] == labelRes);
            }
        }
    }

    private final class ItemClickListener implements View.OnClickListener {
        private final int labelRes;

        ItemClickListener(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public void onClick(View view) {
            // Checking locally before calling the presenter makes the tap show at once, whatever
            // the presenter does next.
            modeSelector.check(labelRes);
            presenter.onItemClicked(labelRes);
        }
    }

    public ChargeModePresenter2 presenter;
    public final ModeSelector modeSelector;
    private final InfoBlockTwoLineHeader header;

    public ChangeChargeModeInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.header = new InfoBlockTwoLineHeader(context, null);
        this.header.setHeaderTopTextRes(R.string.vehicle_status_label_charge_mode);
        addView(this.header);
        this.modeSelector = new ModeSelector(context);
        addView(this.modeSelector);
        VehicleStatusInjector.get().inject(this);
        this.presenter.modeView = this;
        this.presenter.chargeSettings.headerView = this;
    }

    /**
     * Shows the mode the vehicle reports once the block is on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the checked mode follows the presenter again each time the
        // block returns to the screen.
        this.modeSelector.refresh();
    }

    /**
     * The listener told which charge mode the user picked.
     */
    public void setEditChargeManagementToolbarView(ChargeModeListener listener) {
        this.presenter.listener = listener;
        // Filling the list only while it is empty means repeated calls do not add the three
        // buttons again.
        if (this.presenter.chargeModeViews.isEmpty()) {
            Collections.addAll(this.presenter.chargeModeViews, this.modeSelector.items);
        }
    }

    @Override
    public void setCheckboxChecked(int resId) {
        this.modeSelector.check(resId);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setDynamicText(String text) {
        this.header.setHeaderBottomText(text);
    }

    @Override
    public void setIconBackgroundColorRes(int colorRes) {
        this.header.setIconBackgroundColorRes(colorRes);
    }

    @Override
    public void setIconForegroundColorRes(int colorRes) {
        this.header.setIconForegroundColorRes(colorRes);
    }
}
