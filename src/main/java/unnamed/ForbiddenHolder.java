package unnamed;

/**
 * Holds one ForbiddenException in the value field inherited from ResponseHolder.
 */
public final class ForbiddenHolder extends ResponseHolder<ForbiddenException> {
    public ForbiddenHolder(ForbiddenException error) {
        super(error);
    }
}
