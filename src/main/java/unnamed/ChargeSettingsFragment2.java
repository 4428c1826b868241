/*
 * Screen fragment for editing departure times inside a charge mode info block, acting as the view
 * for ChargeSettingsPresenter. onViewCreated looks up the toolbar, the info block and the overlay.
 * onActivityCreated then injects the presenter and wires it to this fragment. Dirty checks,
 * cancel, save and refresh all reach through the info block's controller to its
 * DepartureTimeEditor, which holds the edited list, the source of stored times, a saver, a view
 * and an event bus. Cancel reloads the stored times and posts a reset event; save shows progress
 * and hands the current list to the saver.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gm.gemini.model.ChargeMode;
import com.gm.plugin.vehicle_status.ui.fullscreen.ChargeModeInfoBlock;
import com.gm.plugin.vehicle_status.ui.view.GrayOverlayView;

public class ChargeSettingsFragment2 extends ScopeHeaderFragment implements ChargeSettingsPresenter.ChargeSettingsView {
    public ChargeSettingsPresenter presenter;
    private FrameLayout toolbar;
    private ChargeModeInfoBlock chargeModeInfoBlock;
    private GrayOverlayView departureTimeOverlay;

    /**
     * Exposes the injected presenter to the base class as a ChargeModePresenter; it is null until
     * onActivityCreated has run.
     */
    @Override
    final ChargeModePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.edit_charge_settings, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.toolbar = (FrameLayout) view.findViewById(R.id.toolbar);
        this.chargeModeInfoBlock = (ChargeModeInfoBlock) view.findViewById(R.id.charge_mode_info_block);
        // Lets the info block show or hide toolbar buttons through this fragment.
        this.chargeModeInfoBlock.setHideableToolbarButtonsView(this);
        this.departureTimeOverlay = (GrayOverlayView) view.findViewById(R.id.departure_time_table_gray_overlay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is set in onActivityCreated, which runs earlier in the fragment lifecycle than
        // onPause.
        this.presenter.pause();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        VehicleStatusInjector.get().inject(this);
        this.presenter.view = this;
    }

    @Override
    public final boolean isDirty() {
        // The screen counts as dirty when the editor reports unsaved changes to the departure
        // times.
        return this.chargeModeInfoBlock.controller.departureTimeEditor.hasChanges();
    }

    @Override
    public final void onCancel() {
        DepartureTimeEditor departureTimeEditor = this.chargeModeInfoBlock.controller.departureTimeEditor;
        // Reloads the stored times before showing them, so the edited list is replaced rather than
        // merged; the reset event then lets other listeners react.
        departureTimeEditor.departureTimes = departureTimeEditor.departureTimeSource.getDepartureTimes();
        departureTimeEditor.view.setDepartureTimes(departureTimeEditor.departureTimes);
        departureTimeEditor.eventBus.post(new DepartureTimesResetEvent());
    }

    @Override
    public final void onSave() {
        DepartureTimeEditor departureTimeEditor = this.chargeModeInfoBlock.controller.departureTimeEditor;
        departureTimeEditor.view.showProgress();
        // Saves the editor's current list, including any edits; progress is shown before the save
        // starts.
        departureTimeEditor.departureTimeSaver.save(departureTimeEditor.departureTimes);
    }

    /**
     * Shows the stored departure times again, dropping unsaved edits.
     */
    @Override
    public final void updateView() {
        DepartureTimeEditor departureTimeEditor = this.chargeModeInfoBlock.controller.departureTimeEditor;
        departureTimeEditor.departureTimes = departureTimeEditor.departureTimeSource.getDepartureTimes();
        departureTimeEditor.view.setDepartureTimes(departureTimeEditor.departureTimes);
    }

    @Override
    public final void clearPending() {
        // Only shows progress on the departure time view; the edited list is kept.
        this.chargeModeInfoBlock.controller.departureTimeEditor.view.showProgress();
    }

    /**
     * The request ended: the stored departure times are shown in place of the progress.
     */
    @Override
    public final void finishRequest() {
        updateView();
    }

    /**
     * This screen edits departure times only and shows no charge mode.
     */
    @Override
    public final void setChargeMode(ChargeMode chargeMode) {
    }

    @Override
    public final void showOverlay() {
        // The gray overlay covers the departure time table; hiding it uses GONE, which also
        // removes it from layout.
        this.departureTimeOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideOverlay() {
        this.departureTimeOverlay.setVisibility(View.GONE);
    }

    @Override
    public final FrameLayout getContainer() {
        return this.toolbar;
    }

    @Override
    public final int getTitleRes() {
        return R.string.vehicle_status_label_charge_settings;
    }
}
