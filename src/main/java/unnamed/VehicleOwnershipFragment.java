/*
 * Shows the vehicle ownership prompt: year, make, model and protected VIN in one info block, plus
 * a deactivation block, a deactivation label and a tint layer that serves as the loading
 * indicator. onCreateView inflates the layout. onViewCreated finds the views, injects the
 * presenter, makes this fragment its view, hands the presenter to both blocks and fills in the
 * vehicle details. The show and hide methods only switch visibility between VISIBLE and GONE, and
 * progress goes to the host activity's ScrollCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gm.gemini.core.ScreenTransitionType;
import com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership.VehicleOwnershipDeactivateInfoBlock;
import com.gm.gemini.core_plugins.legal.ui.fullscreen.ownership.VehicleOwnershipInfoBlock;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.GeminiHeader;

/**
 * Fragment for the Vehicle Ownership prompt.
 */
@ScreenTransition(
        transition = ScreenTransitionType.NONE
)
public class VehicleOwnershipFragment extends Fragment implements BackPressHandler,
        VehicleOwnershipPresenter.VehicleOwnershipView {

    public VehicleOwnershipPresenter presenter;

    private ScrollCallbacks scrollCallbacks;
    private VehicleOwnershipInfoBlock infoBlock;
    private VehicleOwnershipDeactivateInfoBlock deactivateInfoBlock;
    private FrameLayout tintLayout;
    private TextView deactivationLabel;

    public VehicleOwnershipFragment() {
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.infoBlock = (VehicleOwnershipInfoBlock) view.findViewById(R.id.vehicleOwnershipInfoBlock);
        this.deactivateInfoBlock = (VehicleOwnershipDeactivateInfoBlock) view.findViewById(R.id.vehicleOwnershipDeactivateInfoBlock);
        this.tintLayout = (FrameLayout) view.findViewById(R.id.tintFrameLayout);
        this.deactivationLabel = (TextView) view.findViewById(R.id.beginDeactivationLabel);
        ((GeminiHeader) view.findViewById(R.id.vehicleOwnershipFragmentHeader)).hideNavImage();
        // The presenter is injected after the views are found and before it is attached to them
        // below.
        LegalPlugin.getComponent().injectVehicleOwnership(this);
        this.presenter.view = this;
        this.infoBlock.setPresenter(this.presenter);
        this.deactivateInfoBlock.setPresenter(this.presenter);

        // Show the current vehicle's year, make, model and VIN
        VehicleOwnershipPresenter presenter = this.presenter;
        Vehicle vehicle = presenter.vehicleRepository.getVehicle();
        // A missing vehicle gives an empty title, and each empty year, make or model is passed as
        // "", so a vehicle with only a year and make still formats, with an empty model.
        presenter.view.showVehicleTitle(vehicle == null ? ""
                : String.format(presenter.stringResolver.getString(R.string.vehicle_display_name),
                StringUtils.isEmpty(vehicle.getYear()) ? "" : vehicle.getYear(),
                StringUtils.isEmpty(vehicle.getMake()) ? "" : vehicle.getMake(),
                StringUtils.isEmpty(vehicle.getModel()) ? "" : vehicle.getModel()));
        // The VIN line is empty when there is no vehicle or its protected VIN is empty.
        presenter.view.showVehicleVin(vehicle != null && !StringUtils.isEmpty(vehicle.getVinProtected())
                ? vehicle.getVinProtected() : "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vehicle_ownership_fragment, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ScrollCallbacks, or this cast throws
        // ClassCastException.
        scrollCallbacks = (ScrollCallbacks) activity;
    }

    @Override
    public final void showVehicleTitle(final String vehicleTitle) {
        this.infoBlock.setVehicleYearMakeModel(vehicleTitle);
    }

    @Override
    public final void showVehicleVin(final String vehicleVin) {
        this.infoBlock.setVehicleVin(vehicleVin);
    }

    @Override
    public final void showLoading() {
        this.tintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        this.tintLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showDeactivateBlock() {
        this.deactivateInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideDeactivateBlock() {
        this.deactivateInfoBlock.setVisibility(View.GONE);
    }

    @Override
    public final boolean isDeactivateBlockVisible() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return this.deactivateInfoBlock.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showProgress() {
        // Passes the in-progress string resource id to the host activity; nothing in this fragment
        // changes.
        this.scrollCallbacks.onPositionChanged(R.string.global_label_in_progress);
    }

    @Override
    public final void showDeactivationLabel() {
        this.deactivationLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideDeactivationLabel() {
        this.deactivationLabel.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press, whatever the state of the prompt.
        return true;
    }
}
