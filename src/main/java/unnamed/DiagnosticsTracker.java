/*
 * Gathers the results of a set of named vehicle commands and publishes them as one DataAvailable
 * event. startTracking subscribes to the bus and creates the expected command list and the pending
 * CachedVehicleState, so it must run before any events arrive. Each DataResponse for a tracked,
 * finished command marks that command seen and, on success, copies fuel level and oil life, or the
 * remaining wifi data allocation, into the pending state. Once every tracked name has been seen,
 * the tracker unsubscribes and posts the state.
 */
package unnamed;

import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lombok.RequiredArgsConstructor;
import de.greenrobot.event.EventBus;

@RequiredArgsConstructor
public final class DiagnosticsTracker {

    private final AccountManager vehicleService;

    private final EventBus eventBus;
    private final VehicleRequestChecker commandSupport;
    
    private CachedVehicleState pendingData;
    private List<String> commandList;

    /**
     * Collects the results of the tracked commands and publishes them once all of them are done.
     *
     * @param eventInfo Events for various api calls
     */
    public final void onEventMainThread(final DataResponse eventInfo) {
        if (eventInfo.request != null
                && eventInfo.request.vehicleCommand != null) {
            // A response passes if it did not fail, or failed with ignoreFailure set on a
            // VehicleCommandEvent2. Its command must also be inactive and in the tracked list.
            if (!(eventInfo.failed
                    && !((eventInfo instanceof VehicleCommandEvent2) && ((VehicleCommandEvent2) eventInfo).ignoreFailure))
                    && eventInfo.request.vehicleCommand != null
                    && this.commandSupport.isNotActive(eventInfo.request.vehicleCommand)
                    && this.commandList.contains(eventInfo.request.vehicleCommand)) {

                final String commandName = eventInfo.request.vehicleCommand;
                // A passing response counts as seen even when its request did not succeed, so it
                // does not stall publishing; its values just stay null.
                this.pendingData.seenOfferIds.add(commandName);

                if ("diagnostics".equalsIgnoreCase(commandName) && isSucceeded(eventInfo)) {
                    this.pendingData.fuelLevel = getDiagnosticValue(DiagnosticsElementKey.FUEL_LEVEL);
                    this.pendingData.oilLife = getDiagnosticValue(DiagnosticsElementKey.OIL_LIFE_VALUE);
                } else if ("dataUsage".equalsIgnoreCase(commandName) && isSucceeded(eventInfo)) {
                    this.pendingData.wifiDataAllocationRemaining = getDataRemaining();
                }

                // Publish once every tracked command has been seen
                if (this.commandList.size() != 1 || !hasSeen(this.commandList.get(0))) {
                    boolean updatedFlag = true;
                    for (final String requestName : this.commandList) {
                        if (!updatedFlag || !hasSeen(requestName)) {
                            updatedFlag = false;
                            break;
                        }
                    }
                    if (updatedFlag) {
                        publishData();
                    }
                } else {
                    publishData();
                }
            }
        }
    }

    /**
     * Success comes from the stored request for this command on the checker's vehicle, which must
     * be inactive and SUCCEEDED; the event's failed flag is not read here.
     */
    private boolean isSucceeded(final DataResponse eventInfo) {
        if (eventInfo.request.vehicleCommand != null) {
            final String commandName = eventInfo.request.vehicleCommand;
            final VehicleRequestChecker vehicleRequestChecker = this.commandSupport;
            final VehicleRequest vehicleRequest = vehicleRequestChecker.getRequest(commandName, vehicleRequestChecker.getVehicle());

            final boolean isWifi = vehicleRequestChecker.isNotActive(commandName)
                    && vehicleRequest != null
                    && vehicleRequest.getRequestState() == VehicleRequestState.SUCCEEDED;

            return isWifi;
        }
        return false;
    }

    private void publishData() {
        // Unsubscribing first means later responses are ignored until the next startTracking.
        if (this.eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
        // The sticky post keeps the latest DataAvailable for subscribers that register afterwards.
        if (this.pendingData.oilLife != null
                || this.pendingData.fuelLevel != null
                || this.pendingData.wifiDataAllocationRemaining != null) {
            // Only fire data if there is something there
            this.eventBus.postSticky(new DiagnosticsEvents.DataAvailable(this.pendingData));
        }
    }

    private boolean hasSeen(final String commandName) {
        return this.pendingData.seenOfferIds.contains(commandName);
    }

    private Double getDiagnosticValue(final DiagnosticsElementKey key) {
        final DiagnosticsElement element = this.vehicleService.getDiagnosticsElement(key);
        if (element == null) {
            return null;
        }
        return Double.valueOf(element.getValue());
    }

    private Double getDataRemaining() {
        final DataAllocation allocation = this.vehicleService.getDataAllocation();
        // Null when there is no allocation or it has no remaining amount.
        return (allocation == null || allocation.getRemaining() == null) ? null : Double.valueOf(allocation.getRemaining().getValue());
    }


    /**
     * Listens for entire push request to finish before we run success code.
     */
    public final void startTracking(final String... commandName) {
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        // A fresh list and state replace any earlier tracking, discarding results gathered for a
        // previous set.
        this.commandList = new ArrayList<>();
        this.commandList.addAll(Arrays.asList(commandName));
        this.pendingData = new CachedVehicleState();
    }
}
