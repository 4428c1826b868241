package unnamed;

/**
 * Error result of a call that failed with an unexpected exception.
 */
public class UnexpectedError extends ResponseHolder<UnexpectedException> {
    public UnexpectedError(UnexpectedException exception) {
        super(exception);
    }
}
