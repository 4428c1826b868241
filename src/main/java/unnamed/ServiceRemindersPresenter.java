package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;

/**
 * Presenter of the service reminders screen. The user confirms the vehicle's current mileage;
 * the reminders due for that mileage (MOT, inspection, drive belt) are then fetched and shown as
 * info blocks, each with a button to schedule the service.
 */
public class ServiceRemindersPresenter implements MileageEntryView.ScheduleListener {

    private static final double KILOMETERS_PER_MILE = 1.609344d;

    public interface RemindersView {
        /** Ends the progress shown while the reminders are fetched. */
        void refresh();

        /** Shows progress while the reminders are fetched. */
        void showDefaultBlock();

        void removeReminderBlocks();

        String getMileage();

        void setMileage(String mileage);

        void setMileageLabel(String label);

        void dismissKeyboard();

        void showMosServiceError();

        void showServiceErrorDialog();

        void bindMotReminder(ReminderStatus reminder);

        void bindInspectionReminder(UnitOfMeasure unit, ReminderStatus reminder);

        void bindDriveBeltReminder(UnitOfMeasure unit, ReminderStatus reminder);

        /** Leaves the screen to request a service appointment. */
        void navigateBack();
    }

    /**
     * The unit settings the app falls back to when the vehicle has none.
     */
    public interface UnitSettings {
        UnitSet getDefaultUnitSet();
    }

    /**
     * Finds the reminders due for a vehicle at a mileage.
     */
    public interface ReminderSource {

        interface Callback {
            void onReminderStatus(ReminderStatus status);

            void onError();

            /** The reminder service does not serve this vehicle. */
            void onServiceUnavailable();
        }

        void requestReminderStatus(String vin, long mileage, UnitOfMeasure unit, Callback callback);
    }

    final int buttonLabelId = R.string.global_button_save;
    final AccountManager vehicleData;
    final UnitSettings unitSettings;
    final StringResolver strings;
    private final ReminderSource reminderSource;
    RemindersView view;
    DiagnosticsElement odometer;
    UnitOfMeasure distanceUnit;
    /** The mileage the user confirmed, as typed; empty until one is known. */
    String mileage = "";
    private ReminderStatus reminderStatus;

    public ServiceRemindersPresenter(AccountManager vehicleData, UnitSettings unitSettings, StringResolver strings,
            ReminderSource reminderSource) {
        this.vehicleData = vehicleData;
        this.unitSettings = unitSettings;
        this.strings = strings;
        this.reminderSource = reminderSource;
    }

    /**
     * The measuring system a unit set names by its code.
     */
    static SystemOfMeasure resolveUnitSet(UnitSet unitSet) {
        return SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(unitSet == null ? null : unitSet.getCode());
    }

    /**
     * A distance in kilometers converted to whole miles, e.g. "100" gives 62.
     */
    static long toMiles(String kilometers) {
        return (long) (Double.parseDouble(kilometers) / KILOMETERS_PER_MILE);
    }

    /**
     * A distance in miles converted to whole kilometers, e.g. "100" gives 160.
     */
    static long toKilometers(String miles) {
        return (long) (Double.parseDouble(miles) * KILOMETERS_PER_MILE);
    }

    final String getOdometerValue() {
        return odometer.getValue();
    }

    final ReminderStatus getReminderStatus() {
        return reminderStatus;
    }

    /**
     * Fetches the reminders for the confirmed mileage. Nothing is fetched without a mileage; a
     * mileage that is not a whole number shows the error dialog.
     */
    final void refreshState() {
        view.dismissKeyboard();
        if (StringUtils3.isEmpty(mileage)) {
            return;
        }
        long mileageValue;
        try {
            mileageValue = Long.parseLong(mileage.trim());
        } catch (NumberFormatException e) {
            view.showServiceErrorDialog();
            return;
        }
        Vehicle vehicle = vehicleData.getCurrentVehicle();
        if (vehicle == null) {
            view.showServiceErrorDialog();
            return;
        }
        view.showDefaultBlock();
        reminderSource.requestReminderStatus(vehicle.getVinProtected(), mileageValue, distanceUnit, new ReminderSource.Callback() {
            @Override
            public void onReminderStatus(ReminderStatus status) {
                reminderStatus = status;
                view.refresh();
                showReminderStatus();
            }

            @Override
            public void onError() {
                view.refresh();
                view.showServiceErrorDialog();
            }

            @Override
            public void onServiceUnavailable() {
                view.refresh();
                view.showMosServiceError();
            }
        });
    }

    /**
     * Shows one block per reminder the status holds, in the order MOT, inspection, drive belt.
     */
    final void showReminderStatus() {
        view.removeReminderBlocks();
        if (reminderStatus == null) {
            return;
        }
        if (reminderStatus.mot != null) {
            view.bindMotReminder(reminderStatus);
        }
        if (reminderStatus.inspection != null) {
            view.bindInspectionReminder(distanceUnit, reminderStatus);
        }
        if (reminderStatus.driveBelt != null) {
            view.bindDriveBeltReminder(distanceUnit, reminderStatus);
        }
    }

    @Override
    public void onScheduleService() {
        view.navigateBack();
    }
}
