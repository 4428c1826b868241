/*
 * Waits for the UBI trip data request to finish. When an event for that command reports success,
 * failure or cancellation, the presenter unregisters itself from the event source and hides the
 * tracker's progress. It then posts a runnable that refills the trip model. tripModel must be set
 * before that runnable runs.
 */
package unnamed;

import android.os.Handler;

import com.gm.gemini.model.VehicleRequestState;

public final class UbiTripDataPresenter {

    // Instance members
    final DiscountMenuResolver dataSource;
    public final SetGuard eventBus;
    public final VehicleServiceLauncher serviceLauncher;
    public final StringResolver strings;
    public final NavBar tracker;
    private final VehicleRequestChecker vehicleDataServices;

    // Instance fields
    public TripListModel tripModel;
    public UbiTripDataView view;

    public interface UbiTripDataView {
        void showComplete();

        void showEmpty();

        void showError(String str);

        void showRetry();

        void showUpdating();
    }

    public UbiTripDataPresenter(SetGuard setGuard, NavBar navBar, StringResolver stringResolver, DiscountMenuResolver discountMenuResolver, VehicleRequestChecker vehicleRequestChecker, VehicleServiceLauncher vehicleServiceLauncher) {
        this.eventBus = setGuard;
        this.tracker = navBar;
        this.strings = stringResolver;
        this.dataSource = discountMenuResolver;
        this.vehicleDataServices = vehicleRequestChecker;
        this.serviceLauncher = vehicleServiceLauncher;
    }

    public final void onEventMainThread(VehicleRequestEvent vehicleRequestEvent) {
        if (VehicleRequestChecker.matchesCommand(vehicleRequestEvent, "getSmartDvrUbiTripData") && vehicleRequestEvent.commandDetails.vehicleRequestState != null) {
            VehicleRequestState vehicleRequestState = vehicleRequestEvent.commandDetails.vehicleRequestState;
            // Any of the three final states ends the wait. Other states, and events with a null
            // state, leave the presenter registered.
            if (vehicleRequestState == VehicleRequestState.SUCCEEDED || vehicleRequestState == VehicleRequestState.FAILED || vehicleRequestState == VehicleRequestState.CANCELLED) {
                this.eventBus.removeIfPresent(this);
                this.tracker.hideProgress();
                // The model update is posted rather than run inline, so it happens on a later pass
                // of the handler's looper. A Handler built this way binds to the current thread's
                // looper, so this must run on a looper thread such as the main thread.
                new Handler().post(new UbiTripDataRunnable(this));
            }
        }
    }
}
