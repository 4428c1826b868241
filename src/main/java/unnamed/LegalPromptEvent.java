/*
 * An immutable event whose single flag is fixed at construction.
 */
package unnamed;

public class LegalPromptEvent {
    public final boolean promptRequired;

    public LegalPromptEvent(boolean promptRequired) {
        this.promptRequired = promptRequired;
    }
}
