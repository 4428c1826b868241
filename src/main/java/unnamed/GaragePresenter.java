/*
 * Drives the garage screen: it builds the vehicle list shown by GarageView, reacts to info-block
 * actions on one vehicle, and carries the delete flow. selectedVehicle holds the vehicle being
 * acted on: onDelete and VehicleSelectClickListener set it, VehicleChoiceClickListener sets
 * selectedOption alongside it, and removeVehicle clears it. Deletion goes one of three ways:
 * through a server request that GarageCallback finishes, through the unpair command when the
 * vehicle has a smrfId, or straight to removeVehicle. removeVehicle selects the first remaining
 * vehicle when none is selected afterwards. view must be set before any method that updates it.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GaragePresenter implements VehicleInfoBlockPresenter.VehicleActionListener, VehicleMenuPresenter.VehicleMenuListener {
    /**
     * The vehicle the current action targets, or null when there is none.
     */
    Vehicle selectedVehicle;
    /**
     * Option picked in the choice dialog. VehicleSelectClickListener reads it when building the
     * server request.
     */
    VehicleOption selectedOption;
    private final InverseCondition useListView;
    private final AccountManager garage;
    final EventBus eventBus;
    private final RegionResolver regionChecker;
    private final ChannelSubscriptionCommand vehicleSession;
    private final DiagnosticsCache vehicleCache;
    final Navigator navigator;
    private final OwnershipStaleCheck ownershipOperator;
    private final BoltEvCondition vehicleHelper;
    private final CommandServiceLauncher smrfHandler;
    private final FeatureChecker sortChecker;
    final VehicleSyncManager vehicleService;
    private final OwnerCenterCondition featureFlags;
    final CountryConfigUtil countryConfig;
    GarageView view;
    final StringResolver vehicleIdResolver;
    private final Provider<List<? extends Vehicle>> vehiclesSupplier;
    final IntentHelper dialer;

    public GaragePresenter(Navigator navigator, Provider<List<? extends Vehicle>> vehiclesSupplier, AccountManager garage, EventBus eventBus, OwnerCenterCondition featureFlags, InverseCondition useListView, OwnershipStaleCheck ownershipOperator, RegionResolver regionChecker, FeatureChecker sortChecker, CommandServiceLauncher smrfHandler, BoltEvCondition vehicleHelper, VehicleSyncManager vehicleService, StringResolver vehicleIdResolver, CountryConfigUtil countryConfig, IntentHelper dialer, DiagnosticsCache vehicleCache, ChannelSubscriptionCommand vehicleSession) {
        this.navigator = navigator;
        this.vehiclesSupplier = vehiclesSupplier;
        this.garage = garage;
        this.eventBus = eventBus;
        this.featureFlags = featureFlags;
        this.useListView = useListView;
        this.ownershipOperator = ownershipOperator;
        this.regionChecker = regionChecker;
        this.sortChecker = sortChecker;
        this.smrfHandler = smrfHandler;
        this.vehicleHelper = vehicleHelper;
        this.vehicleService = vehicleService;
        this.vehicleIdResolver = vehicleIdResolver;
        this.countryConfig = countryConfig;
        this.dialer = dialer;
        this.vehicleCache = vehicleCache;
        this.vehicleSession = vehicleSession;
        this.selectedVehicle = null;
    }

    /**
     * Reloads the view's vehicles before recomputing the list order and buttons.
     */
    final void refreshView() {
        this.view.refreshVehicles();
        this.updateGarageView();
    }

    /**
     * The sticky event is removed first so it is not delivered again. The selected vehicle, if
     * any, is then deleted and the view refreshed.
     */
    public final void onEventMainThread(OptionalRef event) {
        this.eventBus.removeStickyEvent(event);
        if(this.selectedVehicle != null) {
            this.removeVehicle(this.selectedVehicle);
            this.refreshView();
        }

    }

    /**
     * Acts only when more than one vehicle exists. With useListView met, the vehicle is shown.
     * Otherwise, a legacy vehicle shows its make when it has a non-empty one, and a vehicle with
     * no getGmocVehicleId value shows needs-attention. In every other case only selectedVehicle
     * changes.
     */
    @Override
    public final void onDelete(Vehicle vehicle) {
        if(this.getVehicleCount() > 1) {
            this.selectedVehicle = vehicle;
            if(this.useListView.isMet()) {
                this.view.showVehicle(this.selectedVehicle);
            } else if(FeatureChecker.isLegacyVehicle(this.selectedVehicle)) {
                String make = this.selectedVehicle.getMake();
                if(!StringUtils.isEmpty(make)) {
                    this.view.showMake(make);
                }
            } else if(StringUtils.isNullOrEmpty(this.selectedVehicle.getGmocVehicleId())) {
                this.view.showNeedsAttention();
            }
        }

    }

    /**
     * VINs are compared ignoring case. The app returns to the dashboard when nothing was selected
     * or the VIN differs. Cached diagnostics and the subscription are cleared only when both protected
     * VINs are known and differ.
     */
    @Override
    public final void onSelect(Vehicle selectedVehicle) {
        boolean changeVehicleSelection = false;
        Vehicle currentSelectedVehicle = this.garage.getSelectedVehicle();
        if(currentSelectedVehicle == null || !selectedVehicle.getVin().equalsIgnoreCase(currentSelectedVehicle.getVin())) {
            this.navigator.clearBackStack();
            this.navigator.navigateTo(DashboardFragment.class);
        }

        if(currentSelectedVehicle != null && currentSelectedVehicle.getVinProtected() != null && selectedVehicle.getVinProtected() != null && !selectedVehicle.getVinProtected().equalsIgnoreCase(currentSelectedVehicle.getVinProtected())) {
            changeVehicleSelection = true;
        }

        if(changeVehicleSelection) {
            DiagnosticsCache vehicleCache = this.vehicleCache;
            vehicleCache.clear();
            vehicleCache.loaded = false;
            this.vehicleSession.subscription = null;
        }

        // Runs for every selection, after any back-stack change and before the new VIN is stored.
        this.navigator.refreshCurrentScreen();
        this.garage.setSelectedVin(selectedVehicle.getVin());
        this.eventBus.post(new GarageLoadedEvent());
        // When ownership is stale, AdvisorFeatureEvent is posted instead of VinChangedEvent, so
        // exactly one of the two follows GarageLoadedEvent.
        if(this.ownershipOperator.isStale()) {
            this.eventBus.post(new AdvisorFeatureEvent());
        } else {
            this.eventBus.post(new VinChangedEvent());
        }

    }

    @Override
    public final void onGetConnected(Vehicle vehicle) {
        this.view.showTitle(R.string.garage_nav_bar_title_get_connected, vehicle.getMake());
    }

    /**
     * The VIN goes into the route as the VehicleVin query value.
     */
    @Override
    public final void onEdit(Vehicle vehicle) {
        String url = "garage/showEditVehicle?VehicleVin=" + vehicle.getVin();
        this.navigator.navigateToUrl(url);
    }

    /**
     * Clears selectedVehicle first, deletes the vehicle, and posts a VehicleHolder for it. If no
     * vehicle is selected afterwards, the first one from the supplier is selected through
     * onSelect, which also returns to the dashboard since no vehicle was current. An empty garage
     * throws IllegalStateException.
     */
    final void removeVehicle(Vehicle vehicle) {
        this.selectedVehicle = null;
        this.garage.deleteVehicle(vehicle);
        this.eventBus.post(new VehicleHolder(vehicle));
        if(this.garage.getSelectedVehicle() == null) {
            if(this.getVehicleCount() <= 0) {
                throw new IllegalStateException("Attempted to select the next vehicle in garage after deletion, but garage was empty");
            }

            this.onSelect(this.getVehicles().get(0));
        }

    }

    /**
     * Asks the supplier afresh on each call. An empty list gives 0.
     */
    private int getVehicleCount() {
        List<? extends Vehicle> vehicles = this.getVehicles();
        int returnVal = 0;
        if(!vehicles.isEmpty()) {
            returnVal = vehicles.size();
        }

        return returnVal;
    }

    private List<? extends Vehicle> getVehicles() {

        return this.vehiclesSupplier.get();
    }

    /**
     * Checks selectedVehicle rather than a vehicle passed in, so callers set that field first.
     */
    final boolean hasSmrfId() {
        return BoltEvCondition.isBoltEvVehicle(this.selectedVehicle) && !StringUtils.isEmpty(this.selectedVehicle.getSmrfId());
    }

    /**
     * Sends the unpair command for the smrfId of selectedVehicle, which must be set.
     */
    final void openSmrf() {
        this.smrfHandler.sendUnpairCommand(this.selectedVehicle.getSmrfId());
    }

    /**
     * Copies the list before reordering so the supplier's list is not changed. contains and remove
     * use Vehicle equality, and a selected vehicle missing from the list leaves the order
     * unchanged.
     */
    final void updateGarageView() {
        List vehicles = this.getVehicles();
        List listToDisplay;
        if(!vehicles.isEmpty()) {
            // The selected vehicle is listed first
            listToDisplay = new ArrayList(vehicles);
            Vehicle vehicle = this.garage.getSelectedVehicle();
            if(listToDisplay.contains(vehicle)) {
                listToDisplay.remove(vehicle);
                listToDisplay.add(0, vehicle);
            }
        } else {
            listToDisplay = Collections.emptyList();
        }

        // Uses showVehicleGrid when useListView is met and showVehicleList otherwise. The sort
        // button needs sortChecker enabled and useListView not met.
        if(this.useListView.isMet()) {
            this.view.showVehicleGrid(listToDisplay);
        } else {
            this.view.showVehicleList(listToDisplay);
        }

        if(this.sortChecker.isEnabled() && !this.useListView.isMet()) {
            this.view.showSortButton();
        } else {
            this.view.hideSortButton();
        }

        // Adding is allowed when the flag is met, the region is NA or SA, fewer than 15 vehicles
        // exist, and one vehicle is selected.
        boolean canAddInRegion = this.featureFlags.isMet()
                && (this.regionChecker.isRegion(Region.NA) || this.regionChecker.isRegion(Region.SA))
                && this.getVehicleCount() < 15
                && this.garage.getSelectedVehicle() != null;
        // Failing that, the button still shows when useListView is met and fewer than 10 vehicles
        // exist. For example, useListView met with 12 vehicles and canAddInRegion false hides the
        // button, while canAddInRegion true with 12 vehicles shows it.
        if (!canAddInRegion && (!this.useListView.isMet() || this.getVehicleCount() >= 10)) {
            this.view.hideAddButton();
        } else {
            this.view.showAddButton();
        }
    }

    /**
     * Display contract the presenter drives; its implementation is assigned to view.
     */
    public interface GarageView {
        void showTitle(int titleResId, String make);

        void showLoading();

        void hideLoading();

        void showVehicle(Vehicle vehicle);

        void showDeleteSuccess();

        void showDeleteError();

        void refreshVehicles();

        void showError(String message);

        void showMake(String make);

        void showNeedsAttention();

        void showVehicleGrid(List<? extends Vehicle> vehicles);

        void showVehicleList(List<? extends Vehicle> vehicles);

        void showAddButton();

        void hideAddButton();

        void showSortButton();

        void hideSortButton();
    }

    /**
     * Completes a server-side deletion of one vehicle.
     */
    final class GarageCallback implements Callback2 {
        private final Vehicle vehicle;

        GarageCallback(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Only the loading indicator and the error message change; selectedVehicle stays set.
         */
        @Override
        public final void onError() {
            GaragePresenter.this.view.hideLoading();
            GaragePresenter.this.view.showDeleteError();
        }

        /**
         * With a smrfId, the unpair command runs and the vehicle is not removed here; otherwise it
         * is removed and the view refreshed. Success is shown and loading hidden in both cases.
         */
        @Override
        public final void onSuccess(Object result) {
            if(GaragePresenter.this.hasSmrfId()) {
                GaragePresenter.this.openSmrf();
            } else {
                GaragePresenter.this.removeVehicle(this.vehicle);
                GaragePresenter.this.refreshView();
            }

            GaragePresenter.this.view.showDeleteSuccess();
            GaragePresenter.this.view.hideLoading();
        }
    }
}
