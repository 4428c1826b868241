package unnamed;

/**
 * An API failure reported by a service call; FailureHandler2 passes these on to its listener.
 */
public abstract class ServiceException extends ApiException {
}
