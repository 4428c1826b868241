package unnamed;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

/**
 * Presenter for charge settings fragment - which allows users to change settings such as mode and priority charging.
 */
public final class ChargeSettingsPresenter extends ChargeModePresenter {

    /**
     * Subscription target: onShow registers this presenter here, so the onEventMainThread handlers
     * below receive events only after the first show.
     */
    final SetGuard bus;
    private final EventBus eventBus;

    ChargeSettingsView view;

    /**
     * Last values picked by the user. sendPendingRequests sends them only when the matching
     * pending flag is set.
     */
    private ChargeMode chargeMode;
    private boolean priorityCharging;

    /**
     * Pending flags choose which request sendPendingRequests sends. Success or timeout events
     * clear them; failures clear only the charge-mode flag.
     */
    boolean chargeModePending;
    boolean priorityChargingPending;

    /**
     * Constructor
     *
     * @param eventBus          instance of {@link EventBus}
     * @param bundle            instance of {@link ChargeSettingsBundle}
     * @param bus               instance of {@link SetGuard}
     * @param chargingStatus    instance of {@link ChargingStatusProvider}
     * @param requestStatus     the request status
     * @param vehicleState      the vehicle state
     * @param chargeStatusModel the charge status model
     */
    public ChargeSettingsPresenter(EventBus eventBus, ChargeSettingsBundle bundle, SetGuard bus,
                                   ChargingStatusProvider chargingStatus, VehicleCommandSupport requestStatus,
                                   ChargeRateSettings vehicleState, BoltEvCondition chargeStatusModel) {
        super(chargingStatus, bundle, requestStatus, vehicleState, chargeStatusModel);
        this.eventBus = eventBus;
        this.bus = bus;
    }

    @Override
    final ChargeModeView getView() {
        return view;
    }

    /**
     * Starts listening to EventBus when view gets visible
     */
    @Override
    public void onShow() {
        super.onShow();
        updateOverlay();
        bus.insertIfAbsent(this);
        updateSaveState();
    }

    public void pause() {
        view.updateView();
        bus.removeIfPresent(this);
    }

    /**
     * Both flags set sends one combined request rather than two. Neither set sends nothing, but
     * the view's pending state is still cleared.
     */
    public void sendPendingRequests() {
        view.clearPending();
        if (priorityChargingPending && chargeModePending) {
            chargeModeModel.sendChargeSettings(chargeMode, priorityCharging);
        } else if (chargeModePending) {
            chargeModeModel.sendChargeMode(chargeMode);
        } else if (priorityChargingPending) {
            chargeModeModel.sendPriorityCharging(priorityCharging);
        }
    }

    /**
     * Handle Manage Charging success
     *
     * @param manageChargingSuccess The {@link ManageChargingSuccessEvent} instance
     */
    public void onEventMainThread(ManageChargingSuccessEvent manageChargingSuccess) {
        handleEvent(manageChargingSuccess);
    }

    /**
     * Handle Manage Charging fail
     *
     * @param manageChargingFail The {@link ManageChargingFailEvent} instance
     */
    public void onEventMainThread(ManageChargingFailEvent manageChargingFail) {
        handleEvent(manageChargingFail);
        // Only the charge-mode flag is dropped here, so a later sendPendingRequests will not
        // resend the mode.
        chargeModePending = false;
    }

    /**
     * Handle Manage Priority Charging success
     *
     * @param managePriorityChargingSuccess The {@link ManagePriorityChargingSuccessEvent} instance
     */
    public void onEventMainThread(ManagePriorityChargingSuccessEvent managePriorityChargingSuccess) {
        handleEvent(managePriorityChargingSuccess);
        priorityChargingPending = false;
    }

    /**
     * Handle Manage Priority Charging fail
     *
     * @param managePriorityChargingFail The {@link ManagePriorityChargingFailEvent} instance
     */
    public void onEventMainThread(ManagePriorityChargingFailEvent managePriorityChargingFail) {
        handleEvent(managePriorityChargingFail);
    }

    /**
     * Handle Manage Charging timeout
     *
     * @param manageChargingTimeout The {@link ManageChargingTimeoutEvent} instance
     */
    public void onEventMainThread(ManageChargingTimeoutEvent manageChargingTimeout) {
        handleEvent(manageChargingTimeout);
        // A timeout is not tied to one command, so both pending flags are dropped.
        priorityChargingPending = false;
        chargeModePending = false;
    }

    /**
     * Handle charging profile and priority charging command responses
     *
     * @param dataResponse The {@link DataResponse} instance
     */
    public void onEventMainThread(DataResponse dataResponse) {
        // Invalid responses, or responses without a request, are ignored.
        if ((dataResponse != null) && dataResponse.valid &&
                (dataResponse.request != null)) {
            String command = dataResponse.request.vehicleCommand;

            // Only charging-profile and priority-charging commands, matched case-insensitively,
            // concern this screen.
            boolean eventIsForCommand = ("setChargingProfile".equalsIgnoreCase(command) ||
                    "setPriorityCharging".equalsIgnoreCase(command));

            // IN_PROGRESS is an intermediate update. Only a final state finishes the request and
            // refreshes the view.
            boolean requestCompleted = eventIsForCommand &&
                    (dataResponse.request.vehicleRequestState != VehicleRequestState.IN_PROGRESS);

            if (requestCompleted) {
                eventBus.removeStickyEvent(dataResponse);
                view.finishRequest();
                view.updateView();

                // Only SUCCEEDED clears the matching flag. Any other final state leaves the user's
                // change pending.
                if (dataResponse.request.vehicleRequestState == VehicleRequestState.SUCCEEDED) {
                    if ("setChargingProfile".equalsIgnoreCase(command)) {
                        chargeModePending = false;
                    }

                    if ("setPriorityCharging".equalsIgnoreCase(command)) {
                        priorityChargingPending = false;
                    }
                    // This is showEditHeader(boolean) from ChargeModePresenter, not
                    // setChargeMode(ChargeMode) below.
                    showEditHeader(false);
                }
            }
        }
    }

    /**
     * Handle Network changed
     *
     * @param networkStateEvent The {@link NetworkStateEvent} instance
     */
    public void onEventMainThread(NetworkStateEvent networkStateEvent) {
        if ((networkStateEvent != null) && (networkStateEvent.request != null)) {
            boolean hasGoodSignal = (networkStateEvent.request.vehicleRequestState
                    == VehicleRequestState.SUCCEEDED);

            // Refreshes only when the request succeeded and the header is hidden.
            if (hasGoodSignal && !isHeaderVisible()) {
                view.updateView();
            }
        }
    }

    /**
     * Handle feature flag
     *
     * @param evChargeSettingsFeatureFlag The {@link BooleanFlag} instance
     */
    public void onEventMainThread(BooleanFlag evChargeSettingsFeatureFlag) {
        updateOverlay();
        updateSaveState();
    }

    /**
     * Handle calendar event
     *
     * @param getCalendarEvent {@link GetCalendarEvent} instance
     */
    public void onEventMainThread(GetCalendarEvent getCalendarEvent) {
        handleEvent(getCalendarEvent);
    }

    /**
     * Shared handling for the charge events: pass the event to eventBus, then finish and redraw
     * the view.
     */
    private void handleEvent(Object event) {
        eventBus.removeStickyEvent(event);
        view.finishRequest();
        view.updateView();
        showEditHeader(false);
    }

    @Override
    public void cancel() {
        // The pending flag becomes true unless the vehicle also reports UNKNOWN.
        setChargeMode(ChargeMode.UNKNOWN);
    }

    /**
     * Set the charge mode
     *
     * @param chargeMode {@link ChargeMode}
     */
    public void setChargeMode(ChargeMode chargeMode) {
        // Pending only when the choice differs from the vehicle's mode. Vehicle IMMEDIATE, user
        // picks RATE_BASED: true. Picking IMMEDIATE again: false.
        chargeModePending = vehicleState.getChargeMode() != chargeMode;
        this.chargeMode = chargeMode;
        view.setChargeMode(chargeMode);
        showEditHeader(chargeModePending);
    }

    /**
     * Set the priority charging
     *
     * @param priorityCharging priority charging state
     */
    public void setPriorityCharging(boolean priorityCharging) {
        // Always pending, even when the value matches the vehicle's current setting.
        priorityChargingPending = true;
        this.priorityCharging = priorityCharging;
        showEditHeader(priorityChargingPending);
    }

    /**
     * Calls {@link ChargeSettingsView#updateView()}
     */
    public void updateView() {
        view.updateView();
        showEditHeader(false);
    }

    /**
     * Shows the overlay when canEdit() is true and hides it otherwise.
     */
    private void updateOverlay() {
        if (canEdit()) {
            view.showOverlay();
        } else {
            view.hideOverlay();
        }
    }

    /**
     * Main interface for {@link ChargeSettingsPresenter}
     */
    public interface ChargeSettingsView extends ChargeModeView, BaseView2 {

        /**
         * Updates view for profile and priority charging status and management section.
         */
        void updateView();

        /**
         * Clear pending
         */
        void clearPending();

        /**
         * Finish request
         */
        void finishRequest();

        /**
         * Set charge mode
         *
         * @param chargeMode {@link ChargeMode}
         */
        void setChargeMode(ChargeMode chargeMode);

    }

}
