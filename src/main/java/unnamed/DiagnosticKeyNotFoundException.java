/*
 * Checked exception raised when a diagnostic name has no persistence key.
 */
package unnamed;

public final class DiagnosticKeyNotFoundException extends Exception {
    DiagnosticKeyNotFoundException(String message) {
        super(message);
    }
}
