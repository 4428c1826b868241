/*
 * Asks VehicleServiceLauncher for vehicle diagnostics and turns the answer into the task's result.
 * execute registers on the EventBus before starting the request, then waits five seconds on a new
 * thread before requesting. Network state events and diagnostics command events both feed
 * handleResponse, which unregisters and reports once a final state arrives.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;
import de.greenrobot.event.EventBus;

public class DiagnosticsRequestCommand extends BaseSyncTask {
    private final VehicleServiceLauncher sessionManager;
    private EventBus eventBus;

    public DiagnosticsRequestCommand(VehicleServiceLauncher vehicleServiceLauncher, EventBus eventBus) {
        this.sessionManager = vehicleServiceLauncher;
        this.eventBus = eventBus;
    }

    @Override
    public final void execute() {
        // Guarded so a repeated execute does not register the same subscriber twice, which
        // greenrobot EventBus rejects with an exception.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        // Request diagnostics after a five-second delay
        new Thread() {
            @Override
            public final void run() {
                try {
                    sleep(5000);
                    DiagnosticsRequestCommand.this.sessionManager.requestDiagnostics(true);
                } catch (InterruptedException e) {
                    DiagnosticsRequestCommand.class.getName();
                }
            }
        }.start();
    }

    public void onEventAsync(NetworkStateEvent networkStateEvent) {
        handleResponse(networkStateEvent);
    }

    public void onEventMainThread(VehicleCommandEvent2 vehicleCommandEvent) {
        // Only diagnostics commands count; events with no payload, no command name or another
        // command are ignored.
        if (vehicleCommandEvent.payload != null && vehicleCommandEvent.payload.vehicleCommand != null && vehicleCommandEvent.payload.vehicleCommand.equalsIgnoreCase("diagnostics")) {
            handleResponse(vehicleCommandEvent);
        }
    }

    /**
     * response.request must be non-null. IN_PROGRESS and REQUESTING keep waiting for a later
     * event. Any other state ends the task, with success only for SUCCEEDED.
     */
    private void handleResponse(DataResponse response) {
        if (!(response.request.vehicleRequestState == VehicleRequestState.IN_PROGRESS || response.request.vehicleRequestState == VehicleRequestState.REQUESTING)) {
            this.eventBus.unregister(this);
            if (response.request.vehicleRequestState == VehicleRequestState.SUCCEEDED) {
                reportSuccess();
            } else {
                reportFailure();
            }
        }
    }
}
