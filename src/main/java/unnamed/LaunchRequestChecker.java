package unnamed;

import android.content.Intent;

import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import de.greenrobot.event.EventBus;

import lombok.RequiredArgsConstructor;

/**
 * Checks the vehicle requests on app launch.
 * <p/>
 * If the command is on route (i.e. request state is in progress and request channel source is null or ons)
 * or it has failed with a network error, the vehicle request intent is sent again
 * (or the request is cancelled when the request id check fails).
 * Requests that are still in the requesting state are cancelled.
 */
@RequiredArgsConstructor
public final class LaunchRequestChecker extends BaseSyncTask {

    private final AccountManager vehicleService;

    private final EventBus eventBus;
    private final VehicleServiceLauncher intentSender;

    @Override
    public final void sync() {
        final Vehicle vehicle = this.vehicleService.getCurrentVehicle();

        // Each command in the launch-check group is handled on its own. A command with no stored
        // request (null) matches no branch, so nothing is sent or cancelled for it.
        for (final String command : VehicleCommandGroups.getCommandsToCheckOnAppLaunch()) {
            final VehicleRequest request = this.vehicleService.findLatestVehicleRequest(vehicle, command);

            // On route means in progress with either no channel or the OnStar channel. Requests in
            // progress on any other channel are left untouched.
            final boolean isInProgressOnRoute =
                    request != null
                            && VehicleRequestState.isInProgress(request.getRequestState())
                            && (request.getChannelType() == null || request.getChannelType() == RequestSource.ONSTAR);
            final boolean isFailedWithNetworkError =
                    request != null
                            && VehicleRequestState.isFailed(request.getRequestState())
                            && FailureType.NETWORKERROR.equals(request.getFailureType());
            // Both conditions begin with the null check, so request is never null inside this
            // branch.
            if (isInProgressOnRoute || isFailedWithNetworkError) {
                final String requestId = request.getRequestId();
                // A request that fails this id check is cancelled rather than resent.
                if (StringUtil.isEmpty(requestId)) {
                    sendCancelledRequest(vehicle, request);
                } else {
                    final String requestType = request.getRequestType();
                    final Intent intent = this.intentSender.createIntent(MyGMVehicleService.Action.VEHICLE_REQUEST);
                    intent.putExtra(IntentExtra.REQUEST_ID.name(), requestId);
                    intent.putExtra(IntentExtra.COMMAND.name(), requestType);
                    this.intentSender.startIntent(intent);
                }
            } else if (request != null && VehicleRequestState.isRequesting(request.getRequestState())) {
                sendCancelledRequest(vehicle, request);
            }
        }
        // Posted once after all commands are handled, even when nothing was resent or cancelled.
        this.eventBus.post(new RefreshEvent());
    }
    
    /**
     * Builds a copy of the request with every field kept except the state, which becomes
     * CANCELLED, and hands it to the vehicle service.
     */
    private void sendCancelledRequest(final Vehicle vehicle, final VehicleRequest vehicleRequest) {
        final VehicleRequestPojo pojo = new VehicleRequestPojo(vehicle, vehicleRequest.getRequestType(),
                VehicleRequestState.CANCELLED, vehicleRequest.getRequestId(), vehicleRequest.getRequestSubmissionTime(),
                vehicleRequest.getRequestCompleteTime(), vehicleRequest.getFailureType(), vehicleRequest.getOnsCode(),
                vehicleRequest.getOnsSubCode(), vehicleRequest.getChannelType());

        this.vehicleService.saveVehicleRequest(pojo);
    }
}
