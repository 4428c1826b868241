/*
 * Drives the charge status info block from charging, plug and diagnostics state. start registers
 * the presenter for events and then either hides the block or fills it; stop unregisters it. Event
 * handlers for schedule, calendar and command responses remove their sticky events, show or hide
 * the progress dialog, and refresh the icon or the button list. updateView sets the header icon
 * and text and the plug-in and completion rows, then rebuilds the buttons. view and infoBlock are
 * used without null checks, so both must be set before start.
 */
package unnamed;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

import java.util.ArrayList;
import java.util.List;
import com.google.common.primitives.Ints;
import de.greenrobot.event.EventBus;

public final class ChargeStatusPresenter extends BaseChargeStatusPresenter {

    private final EvChargeStateCondition chargeStatusProvider;
    private final DiagnosticsReader chargeStateProvider;
    private final ChargingStatusProvider chargeStatus;
    private final StringResolver resources;
    private final EventBus eventBus;
    private final NoBlockingFeatureCondition notificationSettings;
    private final PlugChargeStates plugState;
    private final VehicleCommandSupport chargingPermission;

    /**
     * Header state goes through this context rather than the view: showUpdating, showUnavailable
     * and the dynamic status text.
     */
    final ChargeSettingsContext infoBlock;
    /**
     * The info block's click listener uses this to navigate to the charge settings, notification
     * settings and charge-rate screens.
     */
    final Navigator chargeSettingsHelper;
    /**
     * Its isCommandAllowed result helps decide whether buttons are enabled, and the info block
     * sends charge-now and stop-fast-charge requests through it.
     */
    final ChargeRateSettings bus;

    private final ChargerPowerLevelCondition chargeRateSettings;

    ChargeStatusView view;

    public ChargeStatusPresenter(EventBus eventBus, ChargeSettingsContext infoBlock, SetGuard bus,
                                 EvChargeStateCondition chargeStatusProvider,
                                 DiagnosticsReader chargeStateProvider, ChargingStatusProvider chargeStatus,
                                 StringResolver resources, Navigator chargeSettingsHelper,
                                 NoBlockingFeatureCondition notificationSettings,
                                 ChargerPowerLevelCondition chargeRateSettings, PlugChargeStates plugState,
                                 VehicleCommandSupport chargingPermission, ChargeRateSettings bus2) {

        // The SetGuard goes to the base class. The separate ChargeRateSettings argument, not this
        // one, becomes this class's bus field.
        super(bus);
        this.eventBus = eventBus;
        this.infoBlock = infoBlock;
        this.chargeStatusProvider = chargeStatusProvider;
        this.chargeStateProvider = chargeStateProvider;
        this.chargeStatus = chargeStatus;
        this.resources = resources;
        this.chargeSettingsHelper = chargeSettingsHelper;
        this.notificationSettings = notificationSettings;
        this.chargeRateSettings = chargeRateSettings;
        this.plugState = plugState;
        this.chargingPermission = chargingPermission;
        this.bus = bus2;
    }

    /**
     * Starts listening to the event bus and verifies if the component supports charge settings.
     */
    public void start() {
        // Registers for events first, then shows or hides the block based on the current state.
        subscribers.insertIfAbsent(this);
        updateButtons();
    }

    /**
     * Unregisters from event bus.
     */
    public void stop() {
        subscribers.removeIfPresent(this);
    }

    /**
     * Updates the info block based on the vehicle's data.
     */
    private void updateButtons() {
        // If the EV charge-state condition is not met, the block is hidden and nothing else is
        // updated; otherwise updateView fills every row and the button list.
        if (chargeStatusProvider.isMet()) {
            view.show();
            updateView();
        } else {
            view.hide();
        }
    }

    /**
     * Listeners for the event bus.
     */
    public void onEventMainThread(ScheduleActiveChargeRequestEvent scheduleActiveChargeRequest) {
        // Sticky events are removed when received, so they are not delivered again to later
        // subscribers. A request event only shows the dialog, and the matching success or fail
        // event hides it.
        eventBus.removeStickyEvent(scheduleActiveChargeRequest);
        view.showProgress();
    }

    public void onEventMainThread(ScheduleActiveChargeSuccessEvent scheduleActiveChargeSuccess) {
        // Success refreshes only the icon and the header text. Failure rebuilds the button list
        // instead, which recomputes the enabled state of the button that was disabled on tap.
        eventBus.removeStickyEvent(scheduleActiveChargeSuccess);
        updateIcon();
        view.hideProgress();
    }

    public void onEventMainThread(ScheduleActiveChargeFailEvent scheduleActiveChargeFail) {
        eventBus.removeStickyEvent(scheduleActiveChargeFail);
        view.hideProgress();
        refreshButtonList();
    }

    public void onEventMainThread(BooleanFlag flag) {
        // While diagnostics run, all buttons are cleared. Otherwise each button's enabled state is
        // recomputed without rebuilding the list.
        if (chargeStateProvider.isDiagnosticsInProgress()) {
            view.clearButtons();
        } else {
            showChargeSettingsButton();
            showStopFastChargeButton();
            showChargeNowButton();
            showChangeChargeRateButton();
        }
    }

    public void onEventMainThread(DataResponse dataResponse) {
        if ((dataResponse != null) && (dataResponse.valid) &&
                (dataResponse.request != null)) {
            String command = dataResponse.request.vehicleCommand;
            // Only chargeOverride or stopFastCharge responses whose feature check returns false
            // count as completed. For example, a valid stopFastCharge response with
            // isFeatureEnabled false hides progress and reruns updateButtons, while the same
            // response with the check returning true is ignored and left sticky.
            boolean requestCompleted =
                    ((!chargeStatus.isFeatureEnabled(command)) &&
                            ("chargeOverride".equalsIgnoreCase(command) ||
                                    "stopFastCharge".equalsIgnoreCase(command)));

            if (requestCompleted) {
                eventBus.removeStickyEvent(dataResponse);
                view.hideProgress();
                updateButtons();
            }
        }
    }

    public void onEventMainThread(GetCalendarEventSuccess getCalendarEventSuccess) {
        eventBus.removeStickyEvent(getCalendarEventSuccess);
        updateIcon();
        view.hideProgress();
    }

    public void onEventMainThread(GetCalendarEventFail getCalendarEventFail) {
        eventBus.removeStickyEvent(getCalendarEventFail);
        view.hideProgress();
        refreshButtonList();
    }

    public void onEventMainThread(UpdateEvent getCalendarEventTimeout) {
        // Only hides the progress dialog; the icon and buttons stay as they are.
        view.hideProgress();
    }

    @Override
    protected void updateView() {
        updateIcon();
        // Both rows are made visible first and then hidden or filled according to plug state.
        // Branch order matters: unplugged, or plugged with no voltage, takes priority over every
        // charging check.
        if (chargeStatusProvider.checkAvailability()) {
            view.showChargeCompleteLayout();
            view.showCompleteBy();

            if (chargeStatus.isNotPlugged() ||
                    chargeStatus.isPluggedNoVoltage()) {
                // Only the layout is hidden; its value texts keep whatever was last set.
                view.hideChargeCompleteLayout();
            } else if (chargeStatus.isHighVoltage()) {
                updatePluggedInText(resources.getString(R.string.vehicle_status_label_charge_station));
            } else if (chargeStatus.isLevel120V()) {
                updatePluggedInText(resources.getString(R.string.vehicle_status_label_portable_cord));
            } else if (chargeStatus.isCharging()) {
                updatePluggedInText(chargeStatus.getPlugVoltageText());
            } else { // default
                // A plugged state that matches none of the checks above gets dashes in both
                // values, and the row titles are left unchanged.
                view.setPlugVoltage(chargeStatus.getDashesText());
                view.setChargeCompleteBy(chargeStatus.getDashesText());
            }
        }

        refreshButtonList();
    }

    /**
     * Updates the info block icon based on the state of the component.
     */
    private void updateIcon() {
        // Diagnostics in progress comes first: the header shows updating with the charging icon,
        // and availability is not checked.
        if (chargeStateProvider.isDiagnosticsInProgress()) {
            infoBlock.showUpdating();
            view.setIcon(R.drawable.icon_charging);
        } else if (chargeStatusProvider.checkAvailability()) {
            boolean pluggedChargingComplete = (PlugState.PLUGGED == plugState.getPlugState()) &&
                    (chargeStatus.isChargingComplete());

            String chargeStatusText;
            // Header text priority is: plugged and complete, then unplugged, then charging, then
            // plugged but NOT_CHARGING, else dashes. For example, a plugged vehicle reporting
            // charging complete shows the completed label even if isCharging is also true.
            if (pluggedChargingComplete) {
                chargeStatusText = resources.getString(R.string.vehicle_status_ev_label_completed);
            } else if (chargeStatus.isNotPlugged()) {
                chargeStatusText = chargeStatus.strings.getString(R.string.vehicle_status_label_charging_status_unplugged);
            } else if (chargeStatus.isCharging()) {
                chargeStatusText = chargeStatus.strings.getString(R.string.vehicle_status_ev_label_charging);
            } else if (chargeStatus.isPlugged()
                    && chargeStatus.vehicleData.getChargeState() == ChargeState.NOT_CHARGING) {
                chargeStatusText = chargeStatus.strings.getString(R.string.vehicle_status_ev_label_not_charging);
            } else {
                chargeStatusText = chargeStatus.getDashesText();
            }

            infoBlock.setDynamicText(chargeStatusText);

            DiagnosticElementMessage message = chargeStatus.vehicleData.diagnostics.getMessage(DiagnosticsElementKey.EV_CHARGE_STATE);
            int icon;
            // The icon depends only on isNotPlugged: unplugged gets the unplugged icon, and every
            // other state gets the charging icon.
            if (chargeStatus.isNotPlugged()) {
                icon = R.drawable.icon_unplugged;
            } else {
                // the result of this check is not used
                if (!chargeStatus.isCharging()
                        && !(chargeStatus.isPlugged() && DiagnosticElementMessage.FULL != message
                        && ChargeMode.DEPARTURE_BASED == chargeStatus.getChargeMode())
                        && !(chargeStatus.isPlugged() && DiagnosticElementMessage.FULL != message
                        && ChargeMode.RATE_BASED == chargeStatus.getChargeMode())) {
                    chargeStatus.isNotPlugged();
                }
                icon = R.drawable.icon_charging;
            }
            view.setIcon(icon);
        } else {
            // The unavailable state also clears every button, so no command can be started from
            // the block.
            infoBlock.showUnavailable();
            view.setIcon(R.drawable.icon_charging);
            view.clearButtons();
        }
    }

    private void updatePluggedInText(String plugVoltageText) {
        view.setPlugVoltage(plugVoltageText);
        // The title starts as plugged-in and is changed to fast charging below during 400V
        // charging.
        view.setPluggedInTitleText(R.string.vehicle_status_label_plugged_in);

        // Finalizing is shown only during 400V charging with a battery level of at least 0.8. A
        // level of exactly 0.8 shows the finalizing label; 0.79 falls to the estimated end time
        // instead.
        boolean showFinalize = (chargeStatus.isCharging400V()) &&
                (0.8 <= chargeStatus.formatter.getFloatValue(DiagnosticsElementKey.EV_BATTERY_LEVEL));
        if (showFinalize) {
            view.setCompleteByText(R.string.vehicle_status_label_completion);
            view.setChargeCompleteBy(resources.getString(R.string.vehicle_status_label_finalizing));
            view.setPluggedInTitleText(R.string.vehicle_status_label_fast_charging);
        } else {
            if (chargeStatus.isCharging400V()) {
                view.setPluggedInTitleText(R.string.vehicle_status_label_fast_charging);

                // When the completion time is hidden, the completion row is hidden, but the
                // estimated end is still written to it below.
                if (!chargeStatusProvider.isCompletionTimeHidden()) {
                    view.setCompleteByText(R.string.vehicle_status_label_fastcharge_complete_by);
                } else {
                    view.hideCompleteBy();
                }
            }

            String estimatedChargeEnd = chargeStatus.getEstimatedChargeEnd();
            view.setChargeCompleteBy(estimatedChargeEnd);
            view.setChargeCompleteByContentDescription(estimatedChargeEnd);
        }
        view.setPlugVoltageContentDescription(plugVoltageText);

        // The green background is set only when the plug state reports CHARGING and diagnostics
        // are idle; nothing here sets it back otherwise.
        boolean updateProgressColor = ((ChargeState.CHARGING == plugState.getChargeState()) &&
                (!chargeStateProvider.isDiagnosticsInProgress()));
        if (updateProgressColor) {
            view.setIconBackgroundColorRes(R.color.green_progress_color);
        }

    }

    private void showChargeSettingsButton() {
        setButton(R.string.vehicle_status_ev_label_charge_settings, canShowButtons());
    }

    private void showStopFastChargeButton() {
        setButton(R.string.vehicle_status_ev_label_stop_fast_charge, canShowButtons());
    }

    /**
     * Looks up the title string, and the view identifies the button by that text.
     */
    void setButton(int titleResId, boolean enabled) {
        view.addButton(resources.getString(titleResId), enabled);
    }

    private void showChargeNowButton() {
        // Needs both a charge mode and an active schedule. Otherwise no call is made and the
        // charge-now button keeps its current state.
        boolean showChargeNow = (chargeStatus.hasChargeMode()) && (chargeStatus.isScheduleActive());

        if (showChargeNow) {
            setButton(R.string.vehicle_status_label_charge_now, canShowButtons());
        }
    }

    private void showChangeChargeRateButton() {
        // Enabled only during low-voltage charging and when buttons may be shown.
        setButton(R.string.vehicle_status_label_change_charge_rate,
                chargeStatus.isLowVoltageCharging() && canShowButtons());
    }

    private boolean canShowButtons() {
        // Either the command gate or the charging-permission condition is enough to enable a
        // button.
        return bus.isCommandAllowed() || chargingPermission.isMet();
    }

    /**
     * Called when the charge status changes and only manipulates the button list.
     */
    private void refreshButtonList() {
        // Builds the labels in display order: change charge rate, stop fast charge, charge now,
        // charge settings, notification settings. For example, low-voltage charging with a charge
        // mode, an active schedule and no 400V charging, where the rate and notification
        // conditions both fail, gives charge now and charge settings.
        List<Integer> buttonList = new ArrayList<>();

        // The change-rate entry needs either the power-level condition or the command gate, and
        // also low-voltage charging.
        if ((chargeRateSettings.isMet() || bus.isCommandAllowed()) &&
                chargeStatus.isLowVoltageCharging()) {
            buttonList.add(R.string.vehicle_status_label_change_charge_rate);
        }
        if (chargeStatus.hasChargeMode()) {
            if (chargeStatus.isCharging400V()) {
                buttonList.add(R.string.vehicle_status_ev_label_stop_fast_charge);
            }
            if (chargeStatus.isScheduleActive()) {
                buttonList.add(R.string.vehicle_status_label_charge_now);
            }
        }

        // Charge settings is listed in every case.
        buttonList.add(R.string.vehicle_status_ev_label_charge_settings);

        if (notificationSettings.isMet()) {
            buttonList.add(R.string.vehicle_status_button_label_notification_settings);
        }

        // setButtons replaces the whole list. The calls below then set each button's enabled
        // state, or clear the list again while diagnostics run.
        view.setButtons(Ints.toArray(buttonList));

        if (chargeStateProvider.isDiagnosticsInProgress()) {
            view.clearButtons();
        } else {
            if (chargeStatus.hasChargeMode()) {
                if (chargeStatus.isCharging400V()) {
                    showStopFastChargeButton();
                }

                if (chargeStatus.isScheduleActive()) {
                    showChargeNowButton();
                }
            }

            showChargeSettingsButton();
            // The notification settings entry is always reported as enabled.
            setButton(R.string.vehicle_status_button_label_notification_settings, true);
            showChargeNowButton();
            showChangeChargeRateButton();
        }
    }

    /**
     * View an info block
     */
    public interface ChargeStatusView extends InfoView, ChargeSettingsContext.ChargeSettingsContextView {

        void addButton(String title, boolean enabled);

        void setButtons(int... titles);

        void showChargeCompleteLayout();

        void showCompleteBy();

        void hideChargeCompleteLayout();

        void hideCompleteBy();

        void clearButtons();

        void showProgress();

        void hideProgress();

        void setChargeCompleteBy(String chargeCompleteBy);

        void setChargeCompleteByContentDescription(String chargeCompleteBy);

        void setCompleteByText(int resId);

        void setIcon(int icon);

        void setPlugVoltage(String plugVoltage);

        void setPlugVoltageContentDescription(String voltageText);

        void setPluggedInTitleText(int res);

    }

}
