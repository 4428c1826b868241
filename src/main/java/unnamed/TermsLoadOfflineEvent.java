/*
 * An event holding one message string, fixed at construction.
 */
package unnamed;

public class TermsLoadOfflineEvent {
    public final String message;

    public TermsLoadOfflineEvent(String message) {
        this.message = message;
    }
}
