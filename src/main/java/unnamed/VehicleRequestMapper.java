/*
 * Maps a vehicle request into a DataResponse, reusing the response given at construction when it
 * fits.
 */
package unnamed;

import com.gm.gemini.model.CommandDetails;
import com.gm.gemini.model.VehicleRequest;
import rx.functions.Func1;

public final class VehicleRequestMapper implements Func1 {
    private final DataResponse current;
    private final boolean flag;

    @Override
    public final Object call(Object input) {
        VehicleRequest request = (VehicleRequest) input;
        DataResponse existing = this.current;
        boolean flag = this.flag;
        DataResponse response;
        // A new response is made when none is held, or when the held one has id 0 and the request
        // has a non-zero id. For example, held id 0 and request id 42 give a new response with id
        // 42, while a held id of 7 is reused whatever the request id.
        if (existing == null || existing.requestId == 0L && request.getId().longValue() != 0L) {
            response = new DataResponse(request.getId(), true, false);
        } else {
            response = existing;
        }

        // The chosen response is changed in place, so a reused one changes for everyone who holds
        // it.
        response.statusFlag = flag;
        CommandDetails details = new CommandDetails();
        details.vehicleCommand = request.getRequestType();
        details.vehicleRequestState = request.getRequestState();
        response.request = details;
        return response;
    }

    public VehicleRequestMapper(DataResponse current, boolean flag) {
        this.current = current;
        this.flag = flag;
    }
}
