/*
 * Base presenter for charge mode screens that switches the scope header between a title and
 * save/cancel editing, and serves as click listener for the header's two buttons. Subclasses
 * supply the view through getView, the view builds the header, and showEditHeader picks which
 * kind. Editing is allowed only when the Bolt EV condition holds, no vehicle command is running
 * and no change is pending. updateSaveState toggles save on a pending change only while the edit
 * header is up.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.ChargeMode;

public abstract class ChargeModePresenter implements View.OnClickListener {
    private static final int CANCEL_BUTTON_ID = R.id.header_cancel_button;
    private static final int SAVE_BUTTON_ID = R.id.header_save_button;
    private final ChargeSettingsBundle context;
    private final BoltEvCondition boltEvCondition;
    private final VehicleCommandSupport chargeModeSource;
    protected final ChargeRateSettings chargeModeModel;
    protected final ChargingStatusProvider vehicleState;

    public interface ChargeModeView extends ReductionCallbacks {
        void disableSaveButton();

        void enableSaveButton();

        int getTitleRes();

        boolean isDirty();

        void onCancel();

        void onSave();

        void setupWithDisabledSave(ChargeSettingsBundle chargeSettingsBundle);

        void setupWithSaveButton(ChargeSettingsBundle chargeSettingsBundle);

        void setupWithTitle(ChargeSettingsBundle chargeSettingsBundle);
    }

    abstract ChargeModeView getView();

    public ChargeModePresenter(ChargingStatusProvider vehicleStatusHolder, ChargeSettingsBundle chargeSettingsBundle, VehicleCommandSupport vehicleCommandSupport,
            ChargeRateSettings chargeRateSettings, BoltEvCondition boltEvCondition) {
        this.vehicleState = vehicleStatusHolder;
        this.context = chargeSettingsBundle;
        this.chargeModeSource = vehicleCommandSupport;
        this.chargeModeModel = chargeRateSettings;
        this.boltEvCondition = boltEvCondition;
    }

    public void onShow() {
        // A dirty screen keeps its edit header across resume.
        if (!getView().isDirty()) {
            getView().setupWithTitle(this.context);
        }
    }

    /**
     * Example: editing while the charge mode is unknown gives a header with save disabled; a known
     * mode gives working save and cancel buttons.
     */
    protected final void showEditHeader(boolean z) {
        if (!z) {
            getView().setupWithTitle(this.context);
        } else if (this.vehicleState.getChargeMode() != ChargeMode.UNKNOWN) {
            getView().setupWithSaveButton(this.context);
        } else {
            getView().setupWithDisabledSave(this.context);
        }
    }

    protected final boolean isHeaderVisible() {
        return getView().hasActiveReduction();
    }

    public void cancel() {
        showEditHeader(false);
    }

    @Override
    public void onClick(View view) {
        // Save and cancel are told apart by view id, because one listener serves both buttons.
        if (view.getId() == SAVE_BUTTON_ID) {
            getView().onSave();
        } else if (view.getId() == CANCEL_BUTTON_ID) {
            // The header returns to the title before the view's cancel runs.
            getView().setupWithTitle(this.context);
            getView().onCancel();
        }
    }

    final boolean canEdit() {
        // canEdit requires that no change is pending, while updateSaveState needs a pending change
        // to enable save.
        return this.boltEvCondition.isMet() && !this.chargeModeSource.isRequestInProgress() && !this.chargeModeModel.hasPendingChange();
    }

    final void updateSaveState() {
        // If the header is not in edit mode or a command is running, the save button is left as it
        // is.
        if (isHeaderVisible() && this.boltEvCondition.isMet() && !this.chargeModeSource.isRequestInProgress()) {
            if (this.chargeModeModel.hasPendingChange()) {
                getView().enableSaveButton();
            } else {
                getView().disableSaveButton();
            }
        }
    }
}
