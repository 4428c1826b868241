/*
 * Wraps the diagnostics requests so that a SyncListener learns when a refresh starts and when it
 * ends. Each public refresh method runs the matching parent request and then raises the listener's
 * first flag. start subscribes to the event bus and reports pending requests; each DataResponse
 * event reports them again and calls onDone once nothing more is expected; stop unsubscribes.
 * updateState and the event handler use the listener without a null check, so it must be assigned
 * before start.
 */
package unnamed;

import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

/**
 * Use this controller when you want to use the Diagnostic APIs only to keep data refreshed.
 */
public final class DiagnosticsRefreshController extends DiagnosticsController {

    private final EventBus eventBus;

    public SyncListener listener;

    public DiagnosticsRefreshController(final EventBus eventBus, 
                                        final AccountManager vehicleService,
                                        final VehicleRequestChecker commandSupport,
                                        final VehicleServiceLauncher intentSender,
                                        final CommandEntitlementCondition hotspotSettings,
                                        final DataServiceEntitledCondition dataUsageSettings,
                                        final VehicleCommandSupport dataUsageFeature,
                                        final AysAlertCardCondition dataUsageSetting,
                                        final DiagnosticsTracker diagnosticsTracker,
                                        final VehicleDataEventHandler diagnosticsRefresher,
                                        final SmrtDvrEntitledCondition featureToggles,
                                        final RegionResolver regionSource,
                                        final HfcEntitlementCondition hfcSetting,
                                        final HandsFreeCallingCondition hfcFeature) {
        super(vehicleService,
                commandSupport,
                intentSender,
                hotspotSettings,
                dataUsageSettings,
                dataUsageFeature,
                dataUsageSetting,
                diagnosticsTracker,
                diagnosticsRefresher,
                featureToggles,
                regionSource,
                hfcSetting,
                hfcFeature);
        this.eventBus = eventBus;
    }

    /**
     * Add observer to eventbus and dispatch the current request state
     */
    public final void start() {
        // The isRegistered guard lets start be called repeatedly without subscribing twice.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        updateState();
    }

    private void updateState() {
        // Check for any pending requests
        if (this.commandSupport.hasAnyRequest(VehicleCommandGroups.getDataRefreshCommands())) {
            this.listener.setFlag(true);
        } else if (this.commandSupport.hasAnyRequest(VehicleCommandGroups.getHotSpotConfiguration())) {
            this.listener.setSecondFlag(false);
        } else {
            this.listener.setFlag(false);
            this.listener.setSecondFlag(true);
        }
    }

    /**
     * Overrides the parent's automated refresh, so a refresh here is always manual and takes the
     * tracking and details branches.
     */
    @Override
    public final void refresh() {
        refreshManually();
        notifyRefreshing();
    }

    public final void refreshDiagnostics() {
        super.requestDiagnosticsWithoutHotspot();
        notifyRefreshing();
    }

    public final void refreshWithHotspot() {
        super.requestWithHotspot();
        notifyRefreshing();
    }

    /**
     * Refresh only the diagnostics data to determine HFC category
     */
    public final void refreshHandsFreeCalling() {
        super.requestHandsFreeCalling();
        notifyRefreshing();
    }

    /**
     * Raises the first flag even when the parent request sent nothing because its conditions
     * failed.
     */
    private void notifyRefreshing() {
        if (this.listener != null) {
            this.listener.setFlag(true);
        }
    }

    /**
     * Reports done once no more results are expected for the issued requests
     *
     * @param eventInfo Vehicle data event
     */
    public final void onEventMainThread(final DataResponse eventInfo) {
        updateState();
        // A request still IN_PROGRESS or REQUESTING means another result will follow; a missing
        // request or state counts as final.
        final boolean isResultExpected = eventInfo.request != null
                && eventInfo.request.vehicleRequestState != null
                && (eventInfo.request.vehicleRequestState == VehicleRequestState.IN_PROGRESS
                || eventInfo.request.vehicleRequestState == VehicleRequestState.REQUESTING);
        // onDone also waits until the request checker shows no active data request, so one
        // finished command among several does not end the refresh.
        if (!isResultExpected && !this.commandSupport.hasDataRequestActive()) {
            this.listener.onDone();
        }
    }

    /**
     * Cleanup the eventbus observer
     */
    public final void stop() {
        if (this.eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
    }

}
