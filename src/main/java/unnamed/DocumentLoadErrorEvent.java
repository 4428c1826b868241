/*
 * Immutable event holding a single message string, set once.
 */
package unnamed;

public class DocumentLoadErrorEvent {
    public final String message;

    public DocumentLoadErrorEvent(String message) {
        this.message = message;
    }
}
