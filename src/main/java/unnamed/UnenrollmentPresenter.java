/*
 * Supplies the standard smart-driver texts, a string resource id as the enrollment type, and its
 * service code label to the shared unenrollment flow. It also records an analytics event after
 * each base refresh and each base unenroll. All constructor arguments go straight to the base
 * class.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

public final class UnenrollmentPresenter extends SmartDriverUnenrollmentPresenter {

    @Override
    public final String getDescription() {
        return getString(R.string.smart_driver_unenrollment_description_para_2);
    }

    @Override
    public final int getEnrollmentType() {
        return R.string.smart_driver_unenrollment_description_para_3;
    }

    @Override
    final String getPopupMessage() {
        return getStringWithVin(R.string.smart_driver_unenrollment_confirmation_pop_up_description);
    }

    @Override
    public final String getScreenTitle() {
        // The title format gets two arguments: the vehicleName field, then the name-or-empty
        // helper result.
        return getFormattedString(R.string.smart_driver_unenrollment_description_para_1, this.vehicleName, getVehicleNameOrEmpty());
    }

    @Override
    public final String getServiceCode() {
        return getStringWithVin(R.string.smart_driver_unenrollment_title);
    }

    @Override
    final String getServiceCodeLabel() {
        return "SMRT_DVR";
    }

    public UnenrollmentPresenter(AppSettings2 appSettings2, SetGuard setGuard, StringResolver stringResolver, Optional<Vehicle> optional, VehicleServiceLauncher vehicleServiceLauncher, VehicleRequestChecker vehicleRequestChecker, NavBar navBar, Navigator navigator, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition) {
        super(appSettings2, setGuard, stringResolver, optional, vehicleServiceLauncher, vehicleRequestChecker, navBar, navigator, smrtDvrUbiEntitledCondition);
    }

    @Override
    public final void refresh() {
        // The stay-enrolled tap is tracked only after the base refresh returns, so an exception in
        // the base call skips tracking.
        super.refresh();
        MessengerAnalytics.trackEvent(R.string.analytics_user_action_tap_stay_enrolled);
    }

    @Override
    public final void unenroll(String str) {
        // Same order as refresh: the base unenroll runs with the given string first, then the
        // unenroll tap is tracked.
        super.unenroll(str);
        MessengerAnalytics.trackEvent(R.string.analytics_user_action_tap_unenroll);
    }
}
