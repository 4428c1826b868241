package unnamed;

/**
 * Error result of a call the service refused as forbidden.
 */
public class ForbiddenError extends ResponseHolder<ForbiddenException> {
    public ForbiddenError(ForbiddenException exception) {
        super(exception);
    }
}
