/*
 * Supplies the UBI variant's texts and service code label to the shared smart-driver unenrollment
 * flow. All constructor arguments go straight to the base class.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

public final class UbiUnenrollmentPresenter extends SmartDriverUnenrollmentPresenter {

    @Override
    public final String getDescription() {
        // The description goes through the getStringWithVin helper, while the popup message uses
        // plain getString.
        return getStringWithVin(R.string.smart_driver_ide_unenrollment_description_para_2);
    }

    @Override
    public final int getEnrollmentType() {
        // This variant returns -1, while the other unenrollment presenter returns a string
        // resource id.
        return -1;
    }

    @Override
    final String getPopupMessage() {
        return getString(R.string.smart_driver_ide_unenrollment_confirmation_pop_up_description);
    }

    @Override
    public final String getScreenTitle() {
        // The title format gets one argument: the result of the name-or-empty helper.
        return getFormattedString(R.string.smart_driver_ide_unenrollment_description_para_1, getVehicleNameOrEmpty());
    }

    @Override
    public final String getServiceCode() {
        // getServiceCode returns a resource string, while getServiceCodeLabel returns the literal
        // code.
        return getString(R.string.smart_driver_ide_unenrollment_title);
    }

    @Override
    final String getServiceCodeLabel() {
        return "SMRT_DVR_UBI";
    }

    public UbiUnenrollmentPresenter(AppSettings2 appSettings2, SetGuard setGuard, StringResolver stringResolver, Optional<Vehicle> optional, VehicleServiceLauncher vehicleServiceLauncher, VehicleRequestChecker vehicleRequestChecker, NavBar navBar, Navigator navigator, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition) {
        super(appSettings2, setGuard, stringResolver, optional, vehicleServiceLauncher, vehicleRequestChecker, navBar, navigator, smrtDvrUbiEntitledCondition);
    }
}
