/*
 * Refreshes a smart-driver dashboard when a GDR data response arrives. Each update first chooses
 * between the disabled-and-unenrolled screens and the no-data screen. While a GDR request is in
 * progress, it then shows the error state and stops. Otherwise it fills brake, distance and
 * acceleration values from the trip service and shows the content as updated. If there is no trip
 * service, the formatter receives null for all three values.
 */
package unnamed;

import com.gm.gemini.model.PeriodicVehicleDataService;

public final class SmartDriverDashboardPresenter {
    /**
     * Null placeholder passed to the formatter when no trip service exists.
     */
    private static final String noValue = null;

    // Dependencies
    public final SetGuard eventBus;
    private final SmartDriverValueFormatter formatter;
    private final SmartDriverDataHelper driverState;
    public final Navigator navigator;
    public final StringResolver strings;

    // Instance members
    public DashboardView view;

    public interface DashboardView {
        void hideLoading();

        void setDistanceTraveled(String str);

        void setHardAccelerationCount(String str);

        void setHardBrakeCount(String str);

        void setUpdatingText(String str);

        void showContent();

        void showDisabled();

        void showError();

        void showNoDataScreen();

        void showUnenrolled();

        void showUpdated();
    }

    public SmartDriverDashboardPresenter(Navigator navigator2, StringResolver stringResolver, SmartDriverDataHelper smartDriverDataHelper, SetGuard setGuard, SmartDriverValueFormatter smartDriverValueFormatter) {
        this.navigator = navigator2;
        this.strings = stringResolver;
        this.driverState = smartDriverDataHelper;
        this.eventBus = setGuard;
        this.formatter = smartDriverValueFormatter;
    }

    /**
     * Responses for other commands are ignored.
     */
    public final void onEventMainThread(DataResponse dataResponse2) {
        if (SmartDriverDataHelper.isGdrCommand(dataResponse2)) {
            updateDashboard();
        }
    }

    public final void updateDashboard() {
        updateActionState();
        // An in-progress request cuts the update short. Loading is hidden, the error view is
        // shown, and no values are written.
        if (this.driverState.isGdrRequestInProgress()) {
            updateActionState();
            this.view.hideLoading();
            this.view.showError();
            return;
        }
        PeriodicVehicleDataService tripService = this.driverState.getTripService();
        // With no trip service, each setter gets whatever the formatter produces for null.
        boolean z = tripService != null;
        this.view.setHardBrakeCount(this.formatter.countOrDashes(z ? tripService.getHardBrakeCount() : noValue));
        this.view.setDistanceTraveled(this.formatter.formatDistance(z ? tripService.getTotalMilesDriven() : noValue));
        this.view.setHardAccelerationCount(this.formatter.countOrDashes(z ? tripService.getHardAccelerationCount() : noValue));
        this.view.showContent();
        this.view.showUpdated();
    }

    /**
     * Chooses the disabled-and-unenrolled pair or the no-data screen from entitlement, opt-in,
     * enrollment and trip-data state. For example, an entitled user who is not opted in matches
     * the first clause. A user who is enrolled but not entitled matches no clause and gets the
     * no-data screen.
     */
    private void updateActionState() {
        SmartDriverDataHelper driverState = this.driverState;
        // Entitled but not opted in, not enrolled, or opted in without trip data
        if ((driverState.tripDataRepository.isMet() && !SmrtDvrEntitledCondition.isOptedIn(driverState.tripDataRepository.getSmrtDvrStatus()))
                || !driverState.isSmartDriverEnrolled()
                || (driverState.tripDataRepository.isMet() && SmrtDvrEntitledCondition.isOptedIn(driverState.tripDataRepository.getSmrtDvrStatus()) && !driverState.hasTripData())) {
            this.view.showDisabled();
            this.view.showUnenrolled();
            return;
        }
        this.view.showNoDataScreen();
    }
}
