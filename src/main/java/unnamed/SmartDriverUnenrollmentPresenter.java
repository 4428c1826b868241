/*
 * Base for unenrollment screens: subclasses supply the service code label, titles and messages,
 * and this class sends the delete-enrollment request and handles its reply. unenroll shows loading
 * and starts the vehicle service intent with a data map chosen by service code label.
 * onEventMainThread later hides loading once the delete command is reported inactive and, on
 * success, shows a confirmation dialog. view must be set before that reply arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMVehicleService;

import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Optional;

public abstract class SmartDriverUnenrollmentPresenter
{
    public UnenrollView view;

    /**
     * Make label text resolved once from resourceProvider in the constructor; getStringWithVin
     * formats with it.
     */
    protected final String vehicleName;

    public final SetGuard vehicleInfoProvider;

    public final Optional<Vehicle> vehicleHolder;

    private final StringResolver stringProvider;

    private final VehicleServiceLauncher vehicleService;

    private final VehicleRequestChecker commandValidator;

    private final NavBar loadingIndicator;

    private final Navigator dataService;

    private final SmrtDvrUbiEntitledCondition smartDriverUtils;

    public SmartDriverUnenrollmentPresenter(AppSettings2 resourceProvider, SetGuard vehicleInfoProvider, StringResolver stringProvider, Optional<Vehicle> vehicleHolder, VehicleServiceLauncher vehicleService, VehicleRequestChecker commandValidator, NavBar loadingIndicator, Navigator dataService, SmrtDvrUbiEntitledCondition smartDriverUtils)
    {
        this.vehicleInfoProvider = vehicleInfoProvider;
        this.stringProvider = stringProvider;
        this.vehicleHolder = vehicleHolder;
        this.vehicleService = vehicleService;
        this.commandValidator = commandValidator;
        this.loadingIndicator = loadingIndicator;
        this.dataService = dataService;
        this.smartDriverUtils = smartDriverUtils;
        vehicleName = stringProvider.getString(resourceProvider.getCurrentMakeLabelResId());
    }

    public void unenroll(final String reason)
    {
        loadingIndicator.showLoading(R.string.global_label_in_progress);

        VehicleServiceLauncher robotLauncher = vehicleService;
        Map dataMap;
        // The label is matched case-insensitively; the UBI branch sends only the IDE service code
        // and reason keys.
        if (getServiceCodeLabel().equalsIgnoreCase("SMRT_DVR_UBI"))
        {
            dataMap = new HashMap();
            dataMap.put("SMART_DRIVER_IDE_SERVICE_CODE_KEY", "SMRT_DVR_UBI");
            dataMap.put("SMART_DRIVER_IDE_UNENROLLMENT_REASON_CODE_KEY", reason);
        }
        else if (getServiceCodeLabel().equalsIgnoreCase("SMRT_DVR"))
        {
            dataMap = new HashMap();
            dataMap.put("SMART_DRIVER_SERVICE_CODE_KEY", "SMRT_DVR");
            dataMap.put("SMART_DRIVER_UNENROLLMENT_REASON_CODE_KEY", reason);
            // A SMRT_DVR unenrollment for a user also opted in to UBI adds the IDE service code,
            // giving three entries: both service codes and the reason.
            if (SmrtDvrUbiEntitledCondition.isOptedIn(smartDriverUtils.getSmrtDvrUbiStatus()))
            {
                dataMap.put("SMART_DRIVER_IDE_SERVICE_CODE_KEY", "SMRT_DVR_UBI");
            }
        }
        else
        {
            // Any other label still sends the request, with an empty data map.
            dataMap = new HashMap();
        }
        Intent intent = robotLauncher.createIntent(MyGMVehicleService.Action.DELETE_VEHICLE_SMART_DRIVER_ENROLLMENT);
        // The cast holds because every branch above builds a HashMap.
        intent.putExtra(IntentExtra.SMART_DRIVER_UNENROLLMENT_DATA_MAP.name(), (HashMap)dataMap);
        robotLauncher.startIntent(intent);
    }

    public void refresh()
    {
        dataService.goBack();
    }

    public void onEventMainThread(VehicleRequestEvent event)
    {
        if (event != null && event.commandDetails != null)
        {
            String commandName = event.commandDetails.vehicleCommand;
            // Other commands, or this command before commandValidator reports it inactive, leave
            // the loading indicator showing.
            if ("deleteSmartDriverEnrollmentService".equalsIgnoreCase(commandName) && commandValidator.isNotActive(commandName))
            {
                loadingIndicator.hideLoading();
                // A failed reply only hides loading; no dialog or error is shown here.
                if (event.success)
                {
                    view.showConfirmDialog(getString(R.string.smart_driver_unenrollment_confirmation_pop_up_title),
                        getPopupMessage(),
                        new UnenrollConfirmListener(this));
                }
            }
        }
    }

    /**
     * Subclass hooks; getServiceCodeLabel chooses the data map branch in unenroll.
     */
    public abstract int getEnrollmentType();

    public abstract String getScreenTitle();

    abstract String getPopupMessage();

    public abstract String getServiceCode();

    abstract String getServiceCodeLabel();

    public abstract String getDescription();

    public final String getString(int resId)
    {
        return stringProvider.getString(resId);
    }

    final String getFormattedString(int resId, String... args)
    {
        return stringProvider.getFormattedString(resId, args);
    }

    /**
     * Formats the resource with vehicleName, the make label text, as its single argument.
     */
    public final String getStringWithVin(int resId)
    {
        return stringProvider.getFormattedString(resId, this.vehicleName);
    }

    final String getVehicleNameOrEmpty()
    {
        // Returns "" when vehicleHolder.isPresent() is false; otherwise returns the formatted vehicle.
        return this.vehicleHolder.isPresent() ? VehicleFormatter.format(this.vehicleHolder.get()) : "";
    }

    /**
     * Maps each reason code to its opt-out reason string resource.
     */
    public enum UnenrollReason
    {
        SDRSN01(R.string.smart_driver_unenrollment_opt_out_reason1),
        SDRSN02(R.string.smart_driver_unenrollment_opt_out_reason2),
        SDRSN03(R.string.smart_driver_unenrollment_opt_out_reason3),
        SDRSN04(R.string.smart_driver_unenrollment_opt_out_reason4),
        SDRSN05(R.string.smart_driver_unenrollment_opt_out_reason5);

        public final int reasonResId;
        UnenrollReason(int resId)
        {
            reasonResId = resId;
        }
    }

    public interface UnenrollView
    {
        void showLoading(String message);
        void showToast(String message);
        void setTitle(String title);
        void setMessage(String message);
        void setButtonText(String text);
        void showAlert(int titleResId, int messageResId);
        void showInfo(String message, int iconResId);
        void showError(String message);
        void showConfirmDialog(String title, String message, DialogInterface.OnClickListener onClickListener);
        void dismissDialog();
    }
}
