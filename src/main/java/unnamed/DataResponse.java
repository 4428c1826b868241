package unnamed;

import com.gm.gemini.model.CommandDetails;

/**
 * Event posted for a vehicle command request: its id, whether it is valid or failed, and the
 * command with its state.
 */
public class DataResponse {
    public long requestId;
    public boolean valid;
    public boolean failed;
    public boolean statusFlag;
    public CommandDetails request;

    public DataResponse(long requestId, boolean valid, boolean failed) {
        this.requestId = requestId;
        this.valid = valid;
        this.failed = failed;
    }
}
