package unnamed;

/**
 * Event about the network state of a vehicle request: the request data of DataResponse, and
 * whether the vehicle is connected.
 */
public class NetworkStateEvent extends DataResponse {
    public boolean connected;

    public NetworkStateEvent(long requestId, boolean valid, boolean failed) {
        super(requestId, valid, failed);
    }
}
