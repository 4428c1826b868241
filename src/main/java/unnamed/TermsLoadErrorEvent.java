/*
 * An event holding one message string, fixed at construction.
 */
package unnamed;

public class TermsLoadErrorEvent {
    public final String message;

    public TermsLoadErrorEvent(String message) {
        this.message = message;
    }
}
