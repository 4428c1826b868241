/*
 * Handles the trailer light-sequence commands on top of VehicleCommandHandler. When the fragment
 * reports a tap, it sends the start or stop action through the VehicleServiceLauncher. It also
 * turns VehicleRequest state changes into TraileringLightView button callbacks and a status line.
 * Commands are shown and observed only when the eligibility checker is met; observing means
 * inserting this presenter into the SetGuard and dispatching pending state. setListener must run
 * before initView or any request callback, because they all use view.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;

public final class TraileringLightPresenter extends VehicleCommandHandler {
    private TraileringLightView view;
    private final VehicleServiceLauncher commandInvoker;
    private final TraileringEligibilityChecker eligibilityChecker;
    final SetGuard setGuard;

    static {
        // Runs once when the class loads, so both command keys are registered with the base
        // handler before any instance gets a request.
        putAlias("startTrailerLightSeq", "stopTrailerLightSeq");
        initKnownCommands();
    }

    public TraileringLightPresenter(EventBus eventBus, SetGuard concurrentSetGuard, AccountManager vehicleCenter, Optional<Vehicle> activeVehicle, StringResolver stringResolver, TimeFormatter timeFormatter, VehicleServiceLauncher commandInvoker, TraileringEligibilityChecker traileringCheckerImpl) {
        super(eventBus, vehicleCenter, activeVehicle, stringResolver, timeFormatter);
        this.setGuard = concurrentSetGuard;
        this.commandInvoker = commandInvoker;
        this.eligibilityChecker = traileringCheckerImpl;
    }

    public interface TraileringLightView extends RequestListener {
        void hideCommandRow();

        void setLeftCommandName(String str);

        void setRightCommandName(String str);

        void showStatus(String str);
    }

    public final void initView() {
        // An ineligible vehicle gets a hidden row, and observeCommands also skips subscribing
        // then, so no command can be sent. The screen is tracked for analytics in both cases.
        if (this.eligibilityChecker.isMet()) {
            this.view.setLeftCommandName(this.stringResolver.getString(R.string.global_label_start));
            this.view.setRightCommandName(this.stringResolver.getString(R.string.global_label_stop));
        } else {
            this.view.hideCommandRow();
        }
        MessengerAnalytics.trackScreen(R.string.analytics_trailering_trailer_Light_test);
    }

    public final void observeCommands() {
        if (this.eligibilityChecker.isMet()) {
            this.setGuard.insertIfAbsent(this);
            dispatchPending();
        }
    }

    public final void setListener(TraileringLightView view) {
        // The base class keeps the view as a RequestListener, and this field keeps it as a
        // TraileringLightView for the extra row methods.
        super.setListener(view);
        this.view = view;
    }

    @Override
    public final void onCommandChanged(String str) {
        // Pending status is set before the command is sent, so the status line changes at once. An
        // unknown key still gets pending status but sends nothing.
        dispatchStatus(str, R.string.global_label_pending);
        switch (str) {
            case "startTrailerLightSeq":
                this.commandInvoker.sendCommand(MyGMVehicleService.Action.START_TRAILERING_LIGHT_SEQUENCE);
                return;
            case "stopTrailerLightSeq":
                this.commandInvoker.sendCommand(MyGMVehicleService.Action.STOP_TRAILERING_LIGHT_SEQUENCE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRequestChanged(VehicleRequest vehicleRequest, boolean z) {
        String requestType = vehicleRequest.getRequestType();
        VehicleRequestState requestState = vehicleRequest.getRequestState();
        // Active states show pending. SUCCEEDED goes to onRequestFinished, FAILED goes to
        // onRequestStarted (which builds the failed status), and CANCELLED goes to dispatch. Any
        // other state is ignored.
        if (isActive(requestState)) {
            dispatchStatus(requestType, R.string.global_label_pending);
        } else if (requestState == VehicleRequestState.SUCCEEDED) {
            onRequestFinished(vehicleRequest, z);
        } else if (requestState == VehicleRequestState.FAILED) {
            onRequestStarted(vehicleRequest, z);
        } else if (requestState == VehicleRequestState.CANCELLED) {
            dispatch(vehicleRequest.getRequestType(), z);
        }
    }

    @Override
    public final void onRequestStarted(VehicleRequest vehicleRequest, boolean z) {
        String requestType = vehicleRequest.getRequestType();
        // If z is true, the view plays the failure display; otherwise it falls back to
        // onCommandStarted and marks the button as requesting. In both cases the status shows the
        // failed label formatted with the request's time.
        if (z) {
            this.view.onFailed(requestType);
        } else {
            onCommandStarted(requestType);
        }
        this.view.showStatus(formatRequestTime(R.string.keyfob_label_failed, vehicleRequest));
    }

    @Override
    public final void onRequestFinished(VehicleRequest vehicleRequest, boolean z) {
        String requestType = vehicleRequest.getRequestType();
        if (z) {
            this.view.onSucceeded(requestType);
        } else {
            onCommandStarted(requestType);
        }
        TraileringLightView traileringLightView = this.view;
        // The start key is matched ignoring case, so "STARTTRAILERLIGHTSEQ" gets the initiated
        // text. Every other type, stop included, gets the stopped text.
        String message = "startTrailerLightSeq".equalsIgnoreCase(requestType) ? formatRequestTime(R.string.trailering_light_sequence_initiated, vehicleRequest) : formatRequestTime(R.string.trailering_light_sequence_stopped, vehicleRequest);
        traileringLightView.showStatus(message);
    }

    @Override
    public final void onCommandStarted(String str) {
        this.view.onRequesting(str);
        // Marks the button as requesting and then reports the key to the base class through
        // notifyFinished.
        notifyFinished(str);
    }

    @Override
    public final void dispatchStatus(String str, int i) {
        super.dispatchStatus(str, i);
        // The base dispatch runs first, and then the status line shows the resolved label. For
        // example, onCommandChanged passes global_label_pending, so the status reads that label's
        // text.
        this.view.showStatus(this.stringResolver.getString(i));
    }
}
