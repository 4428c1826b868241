/*
 * Unchecked exception with a message, thrown by failWith overrides.
 */
package unnamed;

public final class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}
