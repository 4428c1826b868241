package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.List;
import java.util.Map;

/**
 * A diagnostics command answer waiting to be stored: the vehicle and store it belongs to, the
 * answer, and what storing it has found so far.
 */
public final class PendingRequest {
    public final Vehicle vehicle;
    public final AccountManager service;
    public final CommandErrorHandler callback;
    public final CommandEnvelope envelope;
    /**
     * When the request was made, in milliseconds.
     */
    public final long requestTime;
    /**
     * The diagnostic group being stored, by group name.
     */
    public Map<String, List<CommandResponse.DiagnosticItem>> responses;
    /**
     * When the vehicle completed the command, in milliseconds.
     */
    public long completionTime;
    /**
     * Set once stored data has started the follow-up request, so it is started only once.
     */
    public boolean papiStarted;

    public PendingRequest(Vehicle vehicle, AccountManager service, CommandErrorHandler callback, CommandEnvelope envelope, long requestTime) {
        this.vehicle = vehicle;
        this.service = service;
        this.callback = callback;
        this.envelope = envelope;
        this.requestTime = requestTime;
    }
}
