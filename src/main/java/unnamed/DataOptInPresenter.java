/*
 * Reacts to enrollment events for the data service opt-in command. While that request is being
 * made it shows a progress message. Once the checker reports the command inactive, it hides the
 * dialog and may show an enrollment popup. Callers can also ask whether an opt-in request exists,
 * show progress, or navigate back. The view field must be assigned before any event or call
 * reaches it.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;

public final class DataOptInPresenter {
    // Dependencies
    private final AppSettings2 resources;
    public final SetGuard eventBus;
    private final StringResolver strings;
    private final Navigator navigator;
    private final SmrtDvrEntitledCondition featureChecker;
    private final VehicleRequestChecker vehicleDataServices;

    // Instance members
    public DataOptInView view;

    public interface DataOptInView {
        void showProgress(String str);

        void hideDialog();

        void showEnrollmentPopup(String str, String str2, String str3);
    }

    public DataOptInPresenter(AppSettings2 appSettings2, SetGuard setGuard, StringResolver stringResolver, Navigator navigator2, SmrtDvrEntitledCondition smrtDvrEntitledCondition, VehicleRequestChecker vehicleRequestChecker) {
        this.resources = appSettings2;
        this.eventBus = setGuard;
        this.strings = stringResolver;
        this.navigator = navigator2;
        this.featureChecker = smrtDvrEntitledCondition;
        this.vehicleDataServices = vehicleRequestChecker;
    }

    /**
     * Events that are null or carry no request are ignored. Both command comparisons ignore case.
     * For example, "DATASERVICEOPTIN" in the REQUESTING state, while still active, takes the
     * progress branch.
     */
    public final void onEventMainThread(EnrollmentEvent enrollmentEvent) {
        boolean z;
        if (enrollmentEvent != null && enrollmentEvent.request != null) {
            String str = enrollmentEvent.request.vehicleCommand;
            boolean z2 = true;
            // z is true only for the opt-in command once the checker reports it inactive. Any
            // other command, or an opt-in that is still active, falls through to the progress
            // check.
            if (!"dataServiceOptIn".equalsIgnoreCase(str) || !this.vehicleDataServices.isNotActive(str)) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                if (!("dataServiceOptIn".equalsIgnoreCase(enrollmentEvent.request.vehicleCommand) && VehicleRequestState.REQUESTING == enrollmentEvent.request.vehicleRequestState)) {
                    z2 = false;
                }
                if (z2) {
                    showInProgress();
                    return;
                }
                return;
            }
            // The dialog is hidden whenever the opt-in command is inactive. The popup also needs a
            // valid event and an opted-in status.
            this.view.hideDialog();
            if (enrollmentEvent.valid && SmrtDvrEntitledCondition.isOptedIn(this.featureChecker.getSmrtDvrStatus())) {
                this.view.showEnrollmentPopup(this.resources.resources.getString(R.string.smart_driver_enrollment_pop_up_title), this.strings.getString(R.string.smart_driver_enrollment_pop_up_description), this.strings.getString(R.string.global_dialog_ok));
            }
        }
    }

    /**
     * Passes a one-element command array, so only opt-in requests count.
     */
    public final boolean isOptInRequested() {
        return this.vehicleDataServices.hasAnyRequest(new String[]{"dataServiceOptIn"});
    }

    public final void showInProgress() {
        this.view.showProgress(this.strings.getString(R.string.global_label_in_progress));
    }

    public final void navigateBack() {
        this.navigator.navigateBack();
    }
}
