/*
 * Inflates the charge rate layout, and in onViewCreated finds the header and the two radio
 * buttons. onActivityCreated then injects the presenter and controller and wires this fragment in
 * as their view, callbacks and header. The controller is registered on its event bus from resume
 * to pause, and a pause also closes any progress dialog. A save sends the controller's selected
 * level through the presenter's model. isDirty compares that level with the vehicle's current one.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

/**
 * Charge rate screen: the user picks the full or the reduced charger power level and saves it.
 * controller and presenter are injected in onActivityCreated.
 */
public class ChargeRateFragment extends ScopeHeaderFragment implements ChargeReductionController.ReductionView {
    public ChargeReductionController controller;
    public ChargeRatePresenter presenter;
    private FrameLayout toolbar;
    private View block;
    private InfoBlockTwoLineHeader header;
    private RadioButton noReduction;
    private RadioButton reduction;

    @Override
    final ChargeModePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.edit_charge_rate, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.toolbar = (FrameLayout) view.findViewById(R.id.toolbar);
        this.block = view.findViewById(R.id.charge_rate_block);
        this.header = (InfoBlockTwoLineHeader) view.findViewById(R.id.charge_rate_header);
        this.header.setHeaderTopTextRes(R.string.charge_rate_title);
        this.noReduction = (RadioButton) view.findViewById(R.id.charge_rate_no_reduction);
        this.reduction = (RadioButton) view.findViewById(R.id.charge_rate_reduction_level_1);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // onViewCreated has already run, so the radio buttons and header found there exist when
        // the listeners are attached below.
        super.onActivityCreated(bundle);
        VehicleStatusInjector.get().inject(this);
        this.presenter.view = this;
        this.controller.view = this;
        this.controller.callbacks = this;
        // Status text the controller's context shows ends up in this fragment's header through
        // setDynamicText.
        this.controller.chargeSettingsContext.headerView = this;
        // These are the ids that onItemChecked receives and that setCheckboxChecked compares
        // against.
        this.controller.noReductionItemId = R.id.charge_rate_no_reduction;
        this.controller.reductionItemId = R.id.charge_rate_reduction_level_1;
        View.OnClickListener itemListener = item -> {
            // The view is checked before the controller hears of the pick, so exactly the tapped
            // button shows checked.
            setCheckboxChecked(item.getId());
            this.controller.onItemChecked(item.getId());
        };
        this.noReduction.setOnClickListener(itemListener);
        this.reduction.setOnClickListener(itemListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // addIfAbsent keeps repeated resumes from registering the controller twice.
        this.controller.eventBus.addIfAbsent(this.controller);
        this.controller.refreshCheckbox();
        // Refreshed on each resume, and it overwrites the header bottom text that
        // setReductionLevel may have set.
        this.controller.chargeSettingsContext.setDynamicText(this.controller.chargingStatusProvider.getPlugVoltageText());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.controller.eventBus.removeIfPresent(this.controller);
        // Closes a dialog opened by onSave so it cannot outlive the screen.
        this.controller.progressDialogs.dismiss();
    }

    /**
     * The picked level goes to the vehicle behind a progress dialog, which the controller closes
     * when the request ends.
     */
    @Override
    public final void onSave() {
        this.controller.progressDialogs.showProgress(R.string.global_dynamic_text_please_wait);
        this.presenter.chargeModeModel.sendChargerPowerLevel(this.controller.selectedLevel);
    }

    @Override
    public final void onCancel() {
        // Cancelling throws away the pick by redrawing the check from the controller.
        this.controller.refreshCheckbox();
    }

    @Override
    public final boolean isDirty() {
        // Null means nothing was picked. For example, a pick of REDUCTION_CHARGE_LEVEL_1 while the
        // vehicle reports NO_REDUCTION is dirty.
        return this.controller.selectedLevel != null
                && this.controller.selectedLevel != this.controller.chargingStatusProvider.getChargerPowerLevel();
    }

    @Override
    public final FrameLayout getContainer() {
        return this.toolbar;
    }

    @Override
    public final int getTitleRes() {
        return R.string.charge_rate_title;
    }

    @Override
    public final void setCheckboxChecked(int itemId) {
        // Each button is checked only when its own id matches, so an unknown id unchecks both.
        this.noReduction.setChecked(itemId == R.id.charge_rate_no_reduction);
        this.reduction.setChecked(itemId == R.id.charge_rate_reduction_level_1);
    }

    @Override
    public final void setReductionLevel(int labelRes) {
        // Shares the header bottom text with setDynamicText; whichever is called last is shown.
        this.header.setHeaderBottomTextRes(labelRes);
    }

    @Override
    public final void showBlock() {
        this.block.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBlock() {
        this.block.setVisibility(View.GONE);
    }

    @Override
    public final void setDynamicText(String text) {
        this.header.setHeaderBottomText(text);
    }

    @Override
    public final void setIconBackgroundColorRes(int colorRes) {
        this.header.setIconBackgroundColorRes(colorRes);
    }

    @Override
    public final void setIconForegroundColorRes(int colorRes) {
        this.header.setIconForegroundColorRes(colorRes);
    }
}
