package unnamed;

/**
 * Wraps one ResponseHolder of any value type in a final field.
 */
public final class RequestHolder {
    public final ResponseHolder request;

    public RequestHolder(ResponseHolder request) {
        this.request = request;
    }
}
