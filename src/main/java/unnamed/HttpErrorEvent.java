package unnamed;

/**
 * HTTP error of the legal terms screen: its source, whether a connection was available, and the
 * message mapped from the status code.
 */
public class HttpErrorEvent {
    public final Object source;
    public final boolean connected;
    public final String errorMessage;

    public HttpErrorEvent(Object source, boolean connected, String errorMessage) {
        this.source = source;
        this.connected = connected;
        this.errorMessage = errorMessage;
    }
}
