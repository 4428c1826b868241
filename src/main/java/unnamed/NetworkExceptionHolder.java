package unnamed;

/**
 * Holds one NetworkException in the value field inherited from ResponseHolder.
 */
public final class NetworkExceptionHolder extends ResponseHolder<NetworkException> {
    public NetworkExceptionHolder(NetworkException error) {
        super(error);
    }
}
