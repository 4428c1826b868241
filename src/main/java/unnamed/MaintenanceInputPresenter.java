/*
 * Drives the maintenance input screen: it keeps the entered condition and the last lookup result
 * in scheduleModel and turns that result into schedule rows for the view. A button click checks
 * mileage and connectivity, builds lookup parameters, and runs the request on
 * StepMaintenanceManager's executor. onResult or onFailure then hides progress and updates the
 * view. showLoading and hideLoading set the updating flag and enable or disable the view's
 * buttons. The view field must be attached by the fragment before any method that uses it.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.CustomLocale;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gmoc.step_maintenance.model.MaintenanceSchedule;
import com.gm.gmoc.step_maintenance.model.MenuLookupResponse;
import com.gm.gmoc.step_maintenance.model.MenuLookupResponseFriendly;
import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleModel;
import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MaintenanceInputPresenter
        implements InfoBlockButtonIndexListener, StepMaintenanceManager.MenuLookupCallback
{
    /**
     * Shared across instances and assigned in the fragment's onResume; they are null until then.
     */
    static String severeConditionLabel;
    static String normalConditionLabel;
    private final NavBar progressTracker;
    private final StepMaintenanceManager requestSender;
    private final UnitSystemChecker odometerSource;
    private final LocaleResolver3 localeSource;
    final VehicleDescriptionProvider vinSource;
    final RouteNavigator vehicleSession;
    final LoginState stringSource;
    final StringResolver context;
    final MaintenanceScheduleModel scheduleModel;
    final CountryMatcher localeChecker;
    MaintenanceInputView view;
    /**
     * Tag of the expanded schedule header, or null when none is open.
     */
    Integer selectedHeaderTag;
    final ServiceVisitBridge conditionsSource;
    /**
     * Null, or a snapshot of updating taken when the view was destroyed; onConditionSelected
     * disables the buttons when it is FALSE.
     */
    Boolean lastConditionSelected;
    boolean updating;

    public MaintenanceInputPresenter(StringResolver paramStringResolver, UnitSystemChecker paramUnitSystemChecker, LocaleResolver3 paramLocaleResolver3, RouteNavigator paramRouteNavigator, VehicleDescriptionProvider paramVehicleDescriptionProvider, NavBar paramNavBar, StepMaintenanceManager paramStepMaintenanceManager, LoginState paramLoginState, MaintenanceScheduleModel paramMaintenanceScheduleModel, ServiceVisitBridge paramServiceVisitBridge, CountryMatcher paramCountryMatcher)
    {
        context = paramStringResolver;
        odometerSource = paramUnitSystemChecker;
        localeSource = paramLocaleResolver3;
        progressTracker = paramNavBar;
        vehicleSession = paramRouteNavigator;
        vinSource = paramVehicleDescriptionProvider;
        requestSender = paramStepMaintenanceManager;
        scheduleModel = paramMaintenanceScheduleModel;
        stringSource = paramLoginState;
        conditionsSource = paramServiceVisitBridge;
        localeChecker = paramCountryMatcher;
    }

    private void addScheduleRow(List<MaintenanceScheduleRow> paramList, MaintenanceSchedule paramMaintenanceSchedule, String paramString, boolean paramBoolean)
    {
        // A null schedule or one with no service items adds no row, so the list holds zero to
        // three rows.
        if ((paramMaintenanceSchedule != null) && (ListUtils.isNotEmpty(paramMaintenanceSchedule.getServiceItems())))
        {
            Locale localLocale = localeSource.getCountryLocale();
            paramList.add(new MaintenanceScheduleRow(localeSource, odometerSource, paramMaintenanceSchedule, paramString, localLocale, context, paramBoolean));
        }
    }

    /**
     * Rows are added in the order current, future, past, and only the current row is flagged true.
     */
    final List<MaintenanceScheduleRow> buildScheduleRows()
    {
        ArrayList localArrayList = new ArrayList();
        MenuLookupResponse localMenuLookupResponse = scheduleModel.menuLookupResponse;
        if (localMenuLookupResponse != null)
        {
            addScheduleRow(localArrayList, localMenuLookupResponse.getCurrentMaintenanceSchedule(), context.getString(R.string.required_maintenance_label_current), true);
            addScheduleRow(localArrayList, localMenuLookupResponse.getFutureMaintenanceSchedule(), context.getString(R.string.required_maintenance_label_future), false);
            addScheduleRow(localArrayList, localMenuLookupResponse.getPriorMaintenanceSchedule(), context.getString(R.string.required_maintenance_label_past), false);
        }
        return localArrayList;
    }

    final void onConditionSelected(int paramInt)
    {
        view.clearButtons();
        view.showButtons(paramInt);
        // Buttons are disabled when no mileage is entered, or when the view came back with
        // updating saved as false.
        if ((view.getMileageText().isEmpty()) || (Boolean.FALSE.equals(lastConditionSelected)))
            hideLoading();
    }

    final void showScheduleError()
    {
        progressTracker.hide();
        view.showErrorDialog(R.string.label_error_705_2);
    }

    /**
     * Clears updating and disables the view's buttons.
     */
    final void hideLoading()
    {
        updating = false;
        view.disableButtons();
    }

    /**
     * Sets updating and enables the view's buttons.
     */
    final void showLoading()
    {
        updating = true;
        view.enableButtons();
    }

    @Override
    public final void onResult(MenuLookupResponseFriendly paramMenuLookupResponseFriendly)
    {
        progressTracker.hide();
        // A response counts as usable when it is non-null and has at least one of its three
        // schedules; otherwise an error dialog is shown. The rows may still be empty if those
        // schedules have no items.
        if ((paramMenuLookupResponseFriendly != null) && ((paramMenuLookupResponseFriendly.getPriorMaintenanceSchedule() != null) || (paramMenuLookupResponseFriendly.getCurrentMaintenanceSchedule() != null) || (paramMenuLookupResponseFriendly.getFutureMaintenanceSchedule() != null)))
        {
            // The mileage and vehicle description are saved alongside the response they produced.
            scheduleModel.mileage = view.getMileageText();
            scheduleModel.vehicleDescription = vinSource.describeVehicle();
            scheduleModel.menuLookupResponse = paramMenuLookupResponseFriendly;
            List<MaintenanceScheduleRow> localList = buildScheduleRows();
            onConditionSelected(R.string.button_label_update_schedule);
            // Runs after onConditionSelected, so the update button ends up disabled whatever that
            // call decided, until the mileage or condition changes.
            view.disableButtons();
            view.showSchedule(localList);
            return;
        }
        view.showErrorDialog(R.string.required_maintenance_alert_schedules);
    }

    @Override
    public final void onFailure()
    {
        progressTracker.hide();
        view.showErrorDialog(R.string.required_maintenance_alert_service_failure);
    }

    /**
     * With 10000 km and imperial units: 10000 × 0.62137119 = 6213.71, truncated to "6213". A
     * reading below 1 returns "".
     */
    final String getOdometerText()
    {
        UnitSystemChecker localUnitSystemChecker = odometerSource;
        boolean hasOdometer = localUnitSystemChecker.diagnostics.hasValue(DiagnosticsElementKey.ODOMETER);
        double d1 = 0.0D;
        double d2;
        if (hasOdometer)
            d2 = localUnitSystemChecker.diagnostics.getNumericValue(DiagnosticsElementKey.ODOMETER);
        else
            d2 = 0.0D;
        // Kilometres to miles when imperial units are in use.
        String str = Long.toString(Long.valueOf(Double.valueOf(localUnitSystemChecker.usesImperialUnits() ? d2 * 0.62137119D : d2).longValue()).longValue());
        UnitSystemChecker localUnitSystemChecker2 = odometerSource;
        // The threshold is checked on the unconverted reading, so a raw 1.2 in imperial units
        // passes and returns "0".
        if ((Long.valueOf(Double.valueOf(localUnitSystemChecker2.diagnostics.hasValue(DiagnosticsElementKey.ODOMETER) ? localUnitSystemChecker2.diagnostics.getNumericValue(DiagnosticsElementKey.ODOMETER) : d1).longValue()) >= 1L) && (!str.isEmpty()))
            return str;
        return "";
    }

    @Override
    public final void infoBlockButtonClicked(int paramInt)
    {
        // An empty or null mileage does nothing; offline users get the error dialog.
        if ((view.getMileageText() != null) && (!view.getMileageText().isEmpty()))
        {
            if (stringSource.isNetworkConnected())
            {
                // Progress is shown here, and hidden again by onResult, onFailure or
                // showScheduleError.
                progressTracker.show(R.string.global_dynamic_text_please_wait);
                view.hideKeyboard();
                try
                {
                    StepMaintenanceManager localStepMaintenanceManager = requestSender;
                    VehicleDescriptionProvider localVehicleDescriptionProvider = vinSource;
                    // Without a vehicle, defaultVehicleName is sent; a null protected VIN becomes "".
                    String str1 = localVehicleDescriptionProvider.vehicleProvider.isPresent() ? StringUtils3.nullToEmpty(localVehicleDescriptionProvider.vehicleProvider.get().getVinProtected()) : VehicleDescriptionProvider.defaultVehicleName;
                    String str2 = view.getMileageText();
                    String str3 = localeSource.getAccountLocale().getCountry();
                    String str4 = Locale.getDefault().getLanguage();
                    // Device language plus account country, for example "en" and "US", gives
                    // "en-US".
                    String str5 = new Locale(str4, str3).toLanguageTag();
                    String str6 = scheduleModel.drivingCondition;
                    String str7;
                    // Mexico, an empty condition, or the normal label sends "NORMAL"; any other
                    // stored label sends "SEVERE".
                    if ((localeChecker.matchesCountry(CustomLocale.MEXICO)) || (StringUtils3.isNullOrEmpty(str6)) || (str6.equals(normalConditionLabel)))
                        str7 = "NORMAL";
                    else
                        str7 = "SEVERE";
                    // Parameters and listener are stored on the manager before the runnable is
                    // queued; the listener is built with this presenter as its callback.
                    localStepMaintenanceManager.menuLookupParams = localStepMaintenanceManager.new MenuLookupParams(str1, str2, str5, str7);
                    localStepMaintenanceManager.menuLookupListener = localStepMaintenanceManager.new MenuLookupListener(this, (byte) 0);
                    localStepMaintenanceManager.executor.execute(new StepMaintenanceRunnable(localStepMaintenanceManager));
                    return;
                }
                catch (Exception localException)
                {
                    localException.getLocalizedMessage();
                    // An exception while building or queuing the request is reported the same way
                    // as a failed lookup.
                    onFailure();
                    return;
                }
            }
            // Reached only with mileage entered and no network connection.
            showScheduleError();
        }
    }

    /**
     * Implemented by MaintenanceInputFragment; the presenter reaches the UI only through these
     * methods.
     */
    public static abstract interface MaintenanceInputView
    {
        public abstract void expandHeader(Integer paramInteger);

        public abstract Bundle createDetailExtras(MaintenanceScheduleRow paramMaintenanceScheduleRow);

        public abstract void showSchedule(List<MaintenanceScheduleRow> paramList);

        public abstract void scrollToBottom();

        public abstract void hideKeyboard();

        public abstract void setYearMakeModel(String paramString);

        public abstract void showButtons(int paramInt);

        public abstract void clearButtons();

        public abstract void setMileageLabel(String paramString);

        public abstract void setMileage(String paramString);

        public abstract void showErrorDialog(int paramInt);

        public abstract void refreshProgress();

        public abstract void hideConditions();

        public abstract void selectCondition(int paramInt);

        public abstract String getMileageText();

        public abstract void hideLastUpdated();

        public abstract void enableButtons();

        public abstract void disableButtons();
    }
}
