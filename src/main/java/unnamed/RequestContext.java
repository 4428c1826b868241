/*
 * Mutable holder handed to ResultHandler, carrying vehicle, VIN and responses.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import rx.Observable;

public final class RequestContext {
    public Vehicle vehicle;
    public Observable<ErrorResponse> responses;
    public String vin;
    public DataResponse response;
}
