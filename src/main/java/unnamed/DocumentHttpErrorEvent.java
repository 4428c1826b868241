/*
 * Immutable event holding a single error message string, set once.
 */
package unnamed;

public class DocumentHttpErrorEvent {
    public final String errorMessage;

    public DocumentHttpErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
