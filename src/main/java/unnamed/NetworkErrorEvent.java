package unnamed;

/**
 * Holds one UnexpectedException in the value field inherited from ResponseHolder.
 */
public final class NetworkErrorEvent extends ResponseHolder<UnexpectedException> {
    public NetworkErrorEvent(UnexpectedException error) {
        super(error);
    }
}
